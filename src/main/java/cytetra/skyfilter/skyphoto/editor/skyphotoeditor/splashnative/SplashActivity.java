/*
 * Shows a full-screen splash, connects to the database and registers SplashConfigListener on the
 * "user" node, whose callback drives what happens next. When offline, it instead posts
 * SplashToStartTask after a delay. The interstitial unit id comes from the static splashConfig.
 * initInterstitialAd must run before loadInterstitial or showInterstitial, which do nothing while
 * no ad exists.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative;

import ads.AdRequest;
import ads.Interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;

import database.ChildReference;
import database.Database;
import database.DatabaseException;
import database.DatabaseRef;
import database.RegisterListenerTask;

import config.SplashConfig;

import app.ui.callbacks.SplashAdCallback;
import app.ui.callbacks.SplashConfigListener;
import app.ui.callbacks.SplashToStartTask;

import core.Path;
import core.RegistrationRecorder;
import core.ValueListenerRegistration;

import platform.PlatformApp;

import query.QuerySpec;

public class SplashActivity extends Activity {

    public Database database;
    public DatabaseRef rootRef;
    /**
     * Static, so its values outlive the activity. interstitialAdUnitId must be set before
     * initInterstitialAd reads it.
     */
    public static SplashConfig splashConfig = new SplashConfig();

    public Interstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        PlatformApp firebaseApp = PlatformApp.getDefault();
        // Stops creation with an exception when no default app exists, before any database work.
        if (firebaseApp == null) {
            throw new DatabaseException("You must call FirebaseApp.initialize() first.");
        }
        firebaseApp.ensureActive();
        database = Database.getInstance(firebaseApp, firebaseApp.options.databaseUrl);
        database.connect();
        // A reference at the empty path is the root, and child("user") derives the listened node
        // from it.
        rootRef = new DatabaseRef(database.repo, Path.EMPTY);
        FirebaseAnalytics.getInstance(this);
        final ChildReference db = rootRef.child("user");

        // listen for value changes under "user"
        SplashConfigListener listener = new SplashConfigListener(this);
        ValueListenerRegistration registration = new ValueListenerRegistration(db.repo, listener, new QuerySpec(db.path, db.params));
        // The registration is recorded before the task that attaches it is scheduled on the repo.
        RegistrationRecorder.INSTANCE.record(registration);
        db.repo.schedule(new RegisterListenerTask(db, registration));

        if (!MyApplication.isNetworkConnected(this)) {
            // Offline, the start task runs after 3000 ms on this thread's looper. Online, nothing
            // is scheduled here.
            new Handler().postDelayed(new SplashToStartTask(this), 3000L);
        }
    }

    public static void loadInterstitial(SplashActivity activity){
        if(activity.interstitialAd != null){
            // A fresh request is built on each call.
            AdRequest adRequest = new AdRequest.Builder().build();
            activity.interstitialAd.impl.load(adRequest.payload);
        }
    }

    public final void initInterstitialAd(Context context) {
        // Replaces any earlier interstitial, along with its listener.
        interstitialAd = new Interstitial(context);
        interstitialAd.setAdUnitId(SplashActivity.splashConfig.interstitialAdUnitId);
        interstitialAd.setAdListener(new SplashAdCallback(this));
    }

    public static void setupInterstitial(SplashActivity activity, Context context) {
        activity.initInterstitialAd(context);
    }

    public static void showInterstitial(SplashActivity activity) {
        // Showing is skipped unless the ad exists and reports that it has loaded.
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.impl.show();
        }
    }

    /**
     * The empty body ignores Back, so the splash cannot be left that way.
     */
    @Override
    public void onBackPressed() {

    }

}
