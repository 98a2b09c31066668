/* Stand-in for the Google ads SDK's interstitial: a load succeeds at once and show() only reports it closed. It shows nothing; see README. */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import adlisteners.AdCallback;

/**
 * A full-screen ad that loads at once and carries no content.
 */
public class Interstitial {

    /** Loads and shows the ad. */
    public final Impl impl = new Impl();

    /** How many times the ad was shown. */
    public int showCount;

    private String adUnitId;
    private AdCallback listener;
    private boolean loaded;

    public Interstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdCallback listener) {
        this.listener = listener;
    }

    /** True after a load finished and before the next show. */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Does the loading and showing for the outer ad.
     */
    public final class Impl {

        /** Marks the ad loaded on the main looper and tells the listener. */
        public void load(Bundle payload) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        }

        /** When loaded, uses up the ad and reports it closed; otherwise does nothing. */
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            showCount++;
            // Closed is reported at once; in the Google ads SDK onAdClosed waits until the user
            // closes the ad.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });
        }
    }
}
