/* Replacement for the photo picker library's callback: turns gallery/camera activity results into a picked file, an error, or a cancel. */
package picker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Receives the outcome of a pick started with PickerSource.open.
 */
public abstract class PickerCallback {

    /** A photo was picked and copied to or taken into imageFile. */
    public abstract void onImagePicked(File imageFile, PickerSource source, int type);

    /** The pick failed. */
    public abstract void onImagePickerError(Exception e, PickerSource source, int type);

    /** The pick was cancelled. */
    public abstract void onPickerDone(PickerSource source, int type);

    /** Handles a result from the activity; returns false when it is not a picker result. */
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PickerSource source;
        if (requestCode == PickerSource.GALLERY_REQUEST_CODE) {
            source = PickerSource.GALLERY;
        } else if (requestCode == PickerSource.CAMERA_REQUEST_CODE) {
            source = PickerSource.CAMERA;
        } else {
            return false;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        int type = prefs.getInt(PickerSource.KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            onPickerDone(source, type);
            return true;
        }
        File file;
        try {
            if (source == PickerSource.GALLERY) {
                file = copyPicked(activity, data);
            } else {
                file = lastCameraPhoto(prefs);
            }
        } catch (Exception e) {
            onImagePickerError(e, source, type);
            return true;
        }
        onImagePicked(file, source, type);
        return true;
    }

    private static File copyPicked(Activity activity, Intent data) throws IOException {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            throw new IllegalStateException("Gallery result has no image data");
        }
        ContentResolver resolver = activity.getContentResolver();
        String mime = resolver.getType(uri);
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (ext == null || ext.isEmpty()) {
            ext = "jpg";
        }
        File dir = new File(activity.getCacheDir(), "picker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, System.currentTimeMillis() + "." + ext);
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException("Cannot open " + uri);
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private static File lastCameraPhoto(SharedPreferences prefs) throws FileNotFoundException {
        String path = prefs.getString(PickerSource.KEY_LAST_PHOTO, null);
        if (path == null) {
            throw new FileNotFoundException("No camera photo path stored");
        }
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            throw new FileNotFoundException("Camera photo missing or empty: " + path);
        }
        return file;
    }
}
