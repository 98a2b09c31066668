/*
 * Fills a native ad layout once the ad loads. The constructor keeps the context, the target
 * container and the NativeAd being loaded. onAdLoaded inflates R.layout.native_view and makes it
 * the container's only child. It then copies the advertiser name, body, social context,
 * call-to-action and sponsored label into its views and registers the layout for interaction.
 * Error, click, media and impression callbacks do nothing.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public final class NativeAdBindListener implements NativeAdListener {

    public final Context context;
    public final FrameLayout container;
    public final NativeAd nativeAd;

    public NativeAdBindListener(Context context, FrameLayout container, NativeAd nativeAd) {
        this.context = context;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the container as parent with attachToRoot false gives the layout the container's
        // layout params without adding it yet; it is added below, after the old children are
        // cleared.
        LinearLayout adRootView = (LinearLayout) inflater.inflate(R.layout.native_view, container, false);
        if (container != null) {
            container.removeAllViews();
        }
        container.addView(adRootView);
        LinearLayout adChoicesContainer = adRootView.findViewById(R.id.ad_choices_container);
        // Index 0 places the AdChoices view ahead of any children this container already holds.
        adChoicesContainer.addView(new AdChoicesView(context, nativeAd, true), 0);

        AdIconView nativeAdIcon = adRootView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adRootView.findViewById(R.id.native_ad_title);

        MediaView nativeAdMedia = adRootView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adRootView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel =  adRootView.findViewById( R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adRootView.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        ((TextView) adRootView.findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are listed as clickable views.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registration comes last, after every text view is filled, and hands over the media and
        // icon views for the ad to use.
        nativeAd.registerViewForInteraction(adRootView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
