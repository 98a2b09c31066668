/*
 * Interstitial ad listener that acts only on dismissal, asking ShareActivity to load the next
 * interstitial so that one is being fetched after each close. The display, error, load, click and
 * impression callbacks are empty.
 */
package app.editor.listeners;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ShareActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialDismissListener implements InterstitialAdListener {
    public final ShareActivity activity;

    public InterstitialDismissListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        ShareActivity.loadInterstitial(this.activity);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
