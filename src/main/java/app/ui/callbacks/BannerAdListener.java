/*
 * Puts a loaded banner ad into its container; the container and ad view are fixed at construction,
 * and only a successful load changes the screen, while errors, clicks and impressions are ignored.
 */
package app.ui.callbacks;

import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public final class BannerAdListener implements AdListener {

    public final FrameLayout container;
    public final AdView adView;

    public BannerAdListener(FrameLayout container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Clearing first leaves the banner as the container's only child, so a repeated load does
        // not stack copies of the ad view.
        if (container != null) {
            container.removeAllViews();
        }
        container.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
