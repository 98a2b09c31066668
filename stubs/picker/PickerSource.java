/* Replacement for the photo picker library's image source: opens the system gallery or camera for a result. */
package picker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Where a picked photo comes from.
 */
public enum PickerSource {
    GALLERY,
    CAMERA;

    /** Request code used for gallery picks. */
    public static final int GALLERY_REQUEST_CODE = 0x3471;
    /** Request code used for camera shots. */
    public static final int CAMERA_REQUEST_CODE = 0x3472;

    /** Preference key of the last camera photo path (read by the app). */
    static final String KEY_LAST_PHOTO = "pl.aprilapps.easyphotopicker.last_photo";
    /** Preference key of the caller's type, returned with the result. */
    static final String KEY_TYPE = "picker.type";

    /** Starts the gallery or camera for a result; type comes back with the result. */
    public void open(Activity activity, int type) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (this == GALLERY) {
            prefs.edit().putInt(KEY_TYPE, type).commit();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, GALLERY_REQUEST_CODE);
            return;
        }
        File file = createPhotoFile(activity);
        prefs.edit().putInt(KEY_TYPE, type).putString(KEY_LAST_PHOTO, file.getAbsolutePath()).commit();
        Uri uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private static File createPhotoFile(Activity activity) {
        File dir = new File(activity.getCacheDir(), "picker");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create photo file " + file, e);
        }
        return file;
    }
}
