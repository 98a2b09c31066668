/* Stand-in for the Google ads SDK's native ad loader: a load succeeds at once with an empty ad unless a test set one. See README. */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adinternal.AdLoaderBuilderBridge;
import adinternal.NativeAdContentImpl;

/**
 * Loads native ads and hands them to the listener set on the builder.
 */
public class NativeAdLoader {

    /** What the next load delivers; a test may set it. Cleared when used. */
    public static NativeAdContentImpl nextAd;

    private final AdLoaderBuilderBridge loader;

    public NativeAdLoader(Context context, AdLoaderBuilderBridge loader) {
        this.loader = loader;
    }

    /** Delivers nextAd, or an empty ad, to the native listener on the main looper. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loader.nativeAdListener == null || loader.nativeAdListener.listener == null) {
                    return;
                }
                NativeAdContentImpl ad = nextAd;
                nextAd = null;
                if (ad == null) {
                    ad = new NativeAdContentImpl();
                }
                // Never reports a failure to the ad listener, which the Google ads SDK can.
                loader.nativeAdListener.listener.onNativeAdLoaded(ad);
            }
        });
    }
}
