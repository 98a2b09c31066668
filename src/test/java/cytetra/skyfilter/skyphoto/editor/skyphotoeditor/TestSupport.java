package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import common.AppConstants;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the main looper, photo files and touches.
 */
public final class TestSupport {

    public static void idle() {
        // Runs the tasks that are due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Moves the clock forward and runs the delayed tasks that come due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, giving other threads time to post to it.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 2000 rounds of 10 ms, about 20 s, before the test gives up.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails after the timeout, instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Opens the photo editor as the sky editor's Apply does, with a captured picture of one colour.
     */
    public static ImageEditActivity openPhotoEditor(int color) {
        // 720x480, the size a 3000x2000 photo is scaled to on the 720 px test screen.
        AppConstants.capturedImage = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
        AppConstants.capturedImage.eraseColor(color);
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        idle();
        return editor;
    }

    /**
     * Writes a JPEG of random pixels, so that it does not compress to almost nothing.
     */
    public static File writeJpeg(File file, int width, int height) throws IOException {
        int[] pixels = new int[width * height];
        // Seeded from the size, so the same size always gives the same pixels. For 64x48 the seed
        // is 64 * 31 + 48 = 2032.
        Random random = new Random(width * 31L + height);
        for (int i = 0; i < pixels.length; i++) {
            // Opaque, since JPEG keeps no alpha.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        // Creates nested folders such as Pictures/SkyPhotoEditor; folders that already exist are
        // fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * FileProvider keeps the folders it found for an authority in a static cache, but each test
     * has folders of its own: the cache is emptied before a test that shares files.
     */
    public static void resetFileProvider() throws ReflectiveOperationException {
        // A private field read by name; if it is renamed, this throws NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * A finger put on the view at (x, y), in its own coordinates, moved to (toX, toY) and lifted.
     */
    public static void drag(View view, float x, float y, float toX, float toY) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // downTime is 0 and the event times are 0, 1 and 2 ms. The first event uses (x, y);
            // the others use (toX, toY).
            MotionEvent event = MotionEvent.obtain(0, i, actions[i], i == 0 ? x : toX, i == 0 ? y : toY, 0);
            view.dispatchTouchEvent(event);
            // Returns the event to the pool; it is not used again.
            event.recycle();
        }
    }
}
