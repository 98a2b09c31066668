/*
 * Handles a loaded native ad on the share screen. It destroys any ad the activity already held,
 * stores the new one, inflates a fresh ad view, binds the ad to it and swaps the view into the
 * placeholder frame.
 */
package app.editor.listeners;

import android.widget.FrameLayout;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ShareActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import nativeads.NativeAdContent;

public class NativeAdLoadedListener implements NativeAdContent.OnNativeAdLoadedListener {
    public final ShareActivity activity;

    public NativeAdLoadedListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAdContent unifiedNativeAd) {
        // The activity keeps one ad reference, so the old ad is destroyed before that reference is
        // overwritten and lost.
        if (ShareActivity.getNativeAd(this.activity) != null) {
            ShareActivity.getNativeAd(this.activity).destroy();
        }
        ShareActivity.setNativeAd(this.activity, unifiedNativeAd);

        FrameLayout frameLayout = this.activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView)
                        this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);

        ShareActivity.bindNativeAd(this.activity, unifiedNativeAd, adView);

        // Clearing the frame first leaves exactly one ad view in the placeholder after each load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
