/*
 * Builds a native banner layout when the shared native banner ad loads. It acts only when the
 * loaded ad is the same object as MyApplication.nativeBannerAd. It then inflates
 * R.layout.native_banner into the container, adds an AdChoices view, copies the call-to-action,
 * advertiser name, social context and sponsored text, and registers the layout with only the
 * button clickable. The adLayout field starts as an empty LinearLayout and is replaced on each
 * matching load.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.MyApplication;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdInflateListener implements NativeAdListener {

    public final Context context;
    public final FrameLayout container;
    /**
     * Not final because onAdLoaded swaps in the inflated layout, so the field holds the most
     * recently built banner.
     */
    public LinearLayout adLayout;

    public NativeAdInflateListener(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
        adLayout = new LinearLayout(this.context);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check ignores callbacks for any other ad object, for example one from an
        // earlier load after the shared field was reassigned.
        if (MyApplication.nativeBannerAd != null && MyApplication.nativeBannerAd == ad) {
            // Unregistering first drops the ad's link to views from any earlier registration
            // before it is bound to the new layout.
            MyApplication.nativeBannerAd.unregisterView();
            adLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_banner, container, false);
            container.addView(adLayout);
            ((RelativeLayout) adLayout.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(context, MyApplication.nativeBannerAd, true), 0);
            TextView nativeAdTitleNative = adLayout.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContextNative = adLayout.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabelNative =  adLayout.findViewById( R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconNative = adLayout.findViewById(R.id.native_icon_view);
            Button nativeAdCallToActionNative = adLayout.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToActionNative.setText(MyApplication.nativeBannerAd.getAdCallToAction());
            // As in the full native view, INVISIBLE keeps the button's space when the ad has no
            // call to action.
            nativeAdCallToActionNative.setVisibility(
                    MyApplication.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitleNative.setText(MyApplication.nativeBannerAd.getAdvertiserName());
            nativeAdSocialContextNative.setText(MyApplication.nativeBannerAd.getAdSocialContext());
            sponsoredLabelNative.setText(MyApplication.nativeBannerAd.getSponsoredTranslation());
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdCallToActionNative);
            // This overload takes an icon view but no media view; no MediaView is looked up in
            // this layout.
            MyApplication.nativeBannerAd.registerViewForInteraction(adLayout, nativeAdIconNative, clickableViews);

        }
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
