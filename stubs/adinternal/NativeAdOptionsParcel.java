/* Stand-in for the Google ads SDK's native options wrapper: it only holds the settings. See README. */
package adinternal;

import nativeads.NativeAdSettings;

/**
 * Wraps the options for loading native ads.
 */
public class NativeAdOptionsParcel {

    public final NativeAdSettings settings;

    public NativeAdOptionsParcel(NativeAdSettings settings) {
        this.settings = settings;
    }
}
