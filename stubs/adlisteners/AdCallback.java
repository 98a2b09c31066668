/* Stand-in for the Google ads SDK's ad listener: a base class whose callbacks do nothing unless overridden. See README. */
package adlisteners;

/**
 * Receives ad events; every method is empty so subclasses override only what they need.
 */
public abstract class AdCallback {

    /** Called when an ad has finished loading. */
    public void onAdLoaded() {
    }

    /** Called when an ad failed to load. */
    public void onAdFailed(int errorCode) {
    }

    /** Called when the user clicked the ad. */
    public void onAdClicked() {
    }

    /** Called when a full-screen ad was closed. */
    public void onAdClosed() {
    }

    /** Called when the ad has finished. */
    public void onAdCompleted() {
    }
}
