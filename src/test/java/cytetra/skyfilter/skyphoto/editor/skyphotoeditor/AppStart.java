package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The README's start command, not a test: runs the app under Robolectric as Android does (the
 * application from the manifest, then its launcher activity), with the sample config served on
 * this machine at the address that the app's setting names, follows each screen that the app
 * opens until the splash has run its course, and saves a PNG of the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server binds the host and port of the app's own config URL, so the app's request
        // reaches it with the setting left unchanged.
        URL url = new URL(app.getString(R.string.config_database_url));
        byte[] config = Files.readAllBytes(Paths.get("src/main/config/user.json"));
        // A backlog of 0 lets the system pick its default.
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/user.json", exchange -> {
            // The body's length is known, so the response is sent with a fixed length.
            exchange.sendResponseHeaders(200, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });
        server.start();
        try {
            // As Android does at the start of the app's process, the manifest's providers start.
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                // create(provider) hands each provider its manifest ProviderInfo, as the system
                // does.
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            // At most 200 steps, about 20 seconds of looper time, so screens that keep starting
            // each other cannot loop forever.
            for (int step = 0; step < 200 && intent != null; step++) {
                // A new activity is built only when the intent names a different class from the
                // screen on show.
                if (screen == null || !intent.getComponent().getClassName().equals(screen.getClass().getName())) {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(type, intent).setup().get();
                    System.out.println("Screen: " + type.getSimpleName());
                }
                // Real time for threads outside the main looper, such as the server's. idleFor
                // then advances the looper's clock by 100 ms.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    intent = next;
                } else if (!screen.getClass().getSimpleName().equals("SplashActivity")) {
                    break;
                }
            }
            // The size follows @Config: 360x640 dp at xhdpi (2x) gives a 720x1280 px bitmap.
            View decor = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Start screen saved to " + png);
        } finally {
            // Stopping the server in finally frees the port even when a step throws.
            server.stop(0);
        }
    }
}
