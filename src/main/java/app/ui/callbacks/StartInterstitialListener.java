/*
 * Interstitial listener for the start screen whose one active callback is dismissal, which hands
 * control back through StartActivity.continueAfterInterstitial. Display, error, load, click and
 * impression events are ignored.
 */
package app.ui.callbacks;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class StartInterstitialListener implements InterstitialAdListener {

    public final StartActivity activity;

    public StartInterstitialListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The flow resumes only on dismissal, so an interstitial that errors or never shows does
        // not reach this call through this listener.
        StartActivity.continueAfterInterstitial(activity);

    }

    @Override
    public void onError(Ad ad, AdError adError) {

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
