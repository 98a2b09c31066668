package media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers of the editors, and the checks and logging that the ad set-up uses.
 */
public final class ImageHelper {

    /**
     * Turns the bitmap upright by the orientation that the file's EXIF data gives.
     */
    public static Bitmap fixOrientation(Bitmap bitmap, String path) throws IOException {
        // A null bitmap passes through without the file being read.
        if (bitmap == null) {
            return null;
        }
        // An unreadable file throws IOException to the caller. The result is 0, 90, 180 or 270.
        int degrees = new ExifInterface(path).getRotationDegrees();
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A new bitmap, with width and height swapped for 90 and 270; the input is not recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Decodes an image of the app's assets, subsampled so that it is not much larger than size;
     * null when the asset cannot be read.
     */
    public static Bitmap decodeThumb(Context context, int[] size, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try (InputStream in = context.getAssets().open(path)) {
            // The first pass reads only the size. The stream is opened again because this read
            // consumed it.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        options.inSampleSize = 1;
        // size[0] and size[1] are the wanted width and height. Doubles while the next halving
        // still reaches both. Example: 4000x3000 into 500x500 stops at 4 (1000x750), since 8 gives
        // 375 high.
        while (options.outWidth / (options.inSampleSize * 2) >= size[0]
                && options.outHeight / (options.inSampleSize * 2) >= size[1]) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void logWarning(String message, Throwable error) {
        // Every message goes under the tag "Ads".
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
