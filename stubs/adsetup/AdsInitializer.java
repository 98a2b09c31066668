/* Stand-in for the Google ads SDK's start-up entry point: it only records that it was called. It contacts nothing; see README. */
package adsetup;

import android.content.Context;

/**
 * Records the app id it was initialized with.
 */
public class AdsInitializer {

    private static final AdsInitializer INSTANCE = new AdsInitializer();

    /** The app id passed to initialize(), null before. */
    public String appId;

    /** True once initialize() has been called. */
    public boolean initialized;

    /** Returns the one shared instance. */
    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    /** Records the app id; the settings and listener are ignored. */
    public void initialize(Context context, String appId, Object settings, Object listener) {
        this.appId = appId;
        this.initialized = true;
    }
}
