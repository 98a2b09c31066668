/*
 * Robolectric tests for the app's start-up and the splash screen. Before each test the manifest's
 * content providers are created and the static SplashActivity.splashConfig is replaced with a
 * fresh default. launchWithConfig serves a JSON body from a local HttpServer at /user.json, points
 * PlatformApp's databaseUrl at it and builds the splash. The tests then drive the main looper with
 * waitFor and idleFor to see the config read, the interstitial shown and StartActivity started
 * after a three-second delay. The server is stopped after each test.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.idleFor;
import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import adsetup.AdsInitializer;
import config.SplashConfig;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;
import platform.PlatformApp;
import push.PushNotifications;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's start and the splash, which reads the settings and moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Counts responses from the /user.json handler. It is incremented only after the exchange is
     * closed, so a test waiting on it knows the whole body has been sent.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startProviders() throws Exception {
        // As Android does at the start of the app's process, the manifest's providers start.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created with its manifest ProviderInfo, so its onCreate runs as it
            // would at process start. A listed class that is missing throws
            // ClassNotFoundException, and one that is not a ContentProvider throws
            // ClassCastException, failing every test.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // The config is a static field, so values read in one test would carry into the next
        // unless it is replaced here.
        SplashActivity.splashConfig = new SplashConfig();
    }

    @After
    public void stopServer() {
        // Tests that never call launchWithConfig leave server null.
        if (server != null) {
            // A delay of 0 stops the server at once, freeing its port before the next test.
            server.stop(0);
        }
    }

    /**
     * Serves the settings on this machine, points the app's config database at them and launches
     * the splash.
     */
    private SplashActivity launchWithConfig(String json) throws Exception {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port; the chosen port is read back below to build the
        // database URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/user.json", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            requests.incrementAndGet();
        });
        server.start();
        // Only the base URL is set here. The splash's request must land on /user.json under it for
        // the handler above to answer.
        PlatformApp.getDefault().options.databaseUrl = "http://localhost:" + server.getAddress().getPort();
        // setup() takes the splash through create, start and resume, so its fetch begins during
        // this call. The answer comes from another thread, which is why the tests then poll with
        // waitFor.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void appStartSetsUpPushNotificationsAndLaunchesTheSplash() {
        // These push settings are expected to be in place once the app has started, which
        // startProviders reproduces.
        assertEquals(PushNotifications.DisplayOption.Notification, PushNotifications.settings.displayOption);
        assertTrue(PushNotifications.settings.unsubscribeWhenDisabled);
        assertFalse(PushNotifications.settings.autoPromptLocation);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent is resolved from the manifest, so this confirms that the splash is
        // the entry screen.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
    }

    @Test
    public void settingsWithAdsShowTheInterstitialAndStartOpensThreeSecondsAfterItCloses() throws Exception {
        // The unknown key checks that an extra field in the JSON does not break reading the known
        // ones.
        SplashActivity splash = launchWithConfig("{\"appId\":\"app-1\",\"adsEnabled\":1,\"extraAdsEnabled\":0,"
                + "\"interstitialAdUnitId\":\"unit-1\",\"unknown\":\"x\"}");
        // The config arrives asynchronously, so the test polls until the interstitial exists and
        // has been shown exactly once.
        waitFor(() -> splash.interstitialAd != null && splash.interstitialAd.showCount == 1);
        assertEquals("app-1", SplashActivity.splashConfig.appId);
        assertEquals(1, SplashActivity.splashConfig.adsEnabled);
        assertEquals("app-1", AdsInitializer.getInstance().appId);
        assertEquals("unit-1", splash.interstitialAd.getAdUnitId());
        // After 2900 ms nothing has started yet. The next 200 ms bring the total to 3100 ms, past
        // the three-second delay.
        idleFor(2900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idleFor(200);
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes once it has started StartActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkStartOpensAfterThreeSecondsAndBackDoesNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = launchWithConfig("null");
        // Back is pressed during the wait, and the splash must not finish.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // Same timing as the ads test: nothing has started at 2900 ms, and StartActivity starts by
        // 3100 ms.
        idleFor(2900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idleFor(200);
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptySettingsLeaveTheConfigAsItWas() throws Exception {
        // Kept so that identity can show the null body replaced nothing.
        SplashConfig before = SplashActivity.splashConfig;
        SplashActivity splash = launchWithConfig("null");
        // The request count proves that the fetch was answered. The 100 ms sleep and idle then
        // give the response time to reach the main looper before the checks.
        waitFor(() -> requests.get() == 1);
        Thread.sleep(100);
        TestSupport.idle();
        assertSame(before, SplashActivity.splashConfig);
        // With no settings the ads stay off, so no interstitial is created.
        assertNull(splash.interstitialAd);
    }
}
