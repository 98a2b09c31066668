/* Replacement for the app platform's default-app object: holds the options (the config database URL) read from the app's string resources. */
package platform;

import android.content.Context;

/**
 * The app's default platform app, holding its options.
 */
public final class PlatformApp {

    /** Settings of the app. */
    public static final class Options {
        /** Base URL of the config database; tests may point it elsewhere. */
        public String databaseUrl;
    }

    private static PlatformApp defaultApp;

    /** This app's options. */
    public final Options options = new Options();

    private PlatformApp() {
    }

    /** Returns the default app, or null before initialize has run. */
    public static synchronized PlatformApp getDefault() {
        return defaultApp;
    }

    /**
     * Makes a new default app, reading the database URL from the string resource
     * "config_database_url" (left null when there is no such resource).
     */
    public static synchronized PlatformApp initialize(Context context) {
        PlatformApp app = new PlatformApp();
        int id = context.getResources().getIdentifier("config_database_url", "string", context.getPackageName());
        if (id != 0) {
            app.options.databaseUrl = context.getString(id);
        }
        defaultApp = app;
        return app;
    }

    /** Checks the app is still usable. */
    public void ensureActive() {
        // The default app is never deleted in this replacement, so there is nothing to check.
    }
}
