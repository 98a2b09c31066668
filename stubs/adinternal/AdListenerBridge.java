/* Stand-in for the Google ads SDK's ad listener wrapper: it only holds the callback. See README. */
package adinternal;

import adlisteners.AdCallback;

/**
 * Wraps the callback that receives ad events.
 */
public class AdListenerBridge {

    public final AdCallback callback;

    public AdListenerBridge(AdCallback callback) {
        this.callback = callback;
    }
}
