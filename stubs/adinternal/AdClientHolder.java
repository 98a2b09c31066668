/* Stand-in for the Google ads SDK's client holder: it hands out plain loader builders. See README. */
package adinternal;

import android.content.Context;

/**
 * Holds the shared factory for ad loader builders.
 */
public class AdClientHolder {

    public static final AdClientHolder instance = new AdClientHolder();

    public final ClientFactory clientFactory = new ClientFactory();

    /**
     * Creates ad loader builders.
     */
    public static final class ClientFactory {

        /** Returns a new builder for the given ad unit; the creator is ignored. */
        public AdLoaderBuilderBridge createAdLoaderBuilder(Context context, String adUnitId,
                AdapterCreator creator) {
            return new AdLoaderBuilderBridge(context, adUnitId);
        }
    }
}
