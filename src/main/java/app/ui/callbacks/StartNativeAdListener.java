/*
 * Shows a loaded native ad inside the start screen's exit dialog. It destroys the previous ad held
 * by StartActivity and stores the new one. It then inflates R.layout.front_ad_layout, lets
 * StartActivity fill it, and places it as the only child of the dialog's native frame.
 */
package app.ui.callbacks;

import android.widget.FrameLayout;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import nativeads.NativeAdContent;

public class StartNativeAdListener implements NativeAdContent.OnNativeAdLoadedListener {

    public final StartActivity activity;

    public StartNativeAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAdContent nativeAd) {
        // The old ad is destroyed before it is replaced, because after setNativeAd this code holds
        // no reference to it.
        if (StartActivity.getNativeAd(activity) != null) {
            StartActivity.getNativeAd(activity).destroy();
        }
        StartActivity.setNativeAd(activity, nativeAd);
        FrameLayout frameLayout = StartActivity.getExitDialog(activity).findViewById(R.id.native_frame);
        // Inflated with a null parent because it is attached by hand below, after the frame is
        // cleared.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.front_ad_layout, null);
        StartActivity.populateNativeAdView(activity, nativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
