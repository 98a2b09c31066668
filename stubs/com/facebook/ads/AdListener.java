/* Stand-in for the Facebook ads SDK's ad listener. See README. */
package com.facebook.ads;

/**
 * Receives the events of an ad.
 */
public interface AdListener {

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
