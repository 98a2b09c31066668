/* Stand-in for the Facebook ads SDK's interstitial: a load succeeds at once and show() only reports displayed, then dismissed. It shows nothing; see README. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad that loads at once and carries no content.
 */
public class InterstitialAd implements Ad {

    /** How many times the ad was shown. */
    public int showCount;

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Marks the ad loaded on the main looper and tells the listener. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /** True after a load finished and before the next show. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * When loaded, uses up the ad and reports it displayed, then dismissed.
     * Returns false when nothing was loaded.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        showCount++;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }

    /** Drops the listener and the loaded ad. */
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
