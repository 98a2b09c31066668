/* Stand-in for the Google ads SDK's native ad: the texts and parts an app can show. See README. */
package nativeads;

/**
 * A loaded native ad; each getter returns null when the ad has no such part.
 */
public abstract class NativeAdContent {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract Object getVideoController();

    /** Releases the ad. */
    public abstract void destroy();

    /**
     * Receives native ads once they have loaded.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdContent nativeAd);
    }
}
