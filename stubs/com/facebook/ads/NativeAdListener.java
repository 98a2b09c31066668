/* Stand-in for the Facebook ads SDK's native ad listener. See README. */
package com.facebook.ads;

/**
 * Receives the events of a native ad.
 */
public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
