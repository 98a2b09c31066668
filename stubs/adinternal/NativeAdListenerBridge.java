/* Stand-in for the Google ads SDK's native-ad listener wrapper: it only holds the listener. See README. */
package adinternal;

import nativeads.NativeAdContent;

/**
 * Wraps the listener that receives loaded native ads.
 */
public class NativeAdListenerBridge {

    public final NativeAdContent.OnNativeAdLoadedListener listener;

    public NativeAdListenerBridge(NativeAdContent.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
