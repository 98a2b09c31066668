/* Stand-in for the Firebase analytics client: one shared object that records nothing. See README. */
package com.google.firebase.analytics;

import android.content.Context;

/**
 * An analytics client that sends and records nothing.
 */
public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /** Returns the one shared instance. */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
