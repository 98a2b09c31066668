/* Stand-in for the Facebook ads SDK's interstitial listener. See README. */
package com.facebook.ads;

/**
 * Receives the events of a full-screen ad.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
