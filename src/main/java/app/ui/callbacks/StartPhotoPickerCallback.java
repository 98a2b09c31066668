/*
 * Picker callback for the start screen. A picked image goes to the activity's editor, and errors
 * are printed. When a camera pick ends, the last camera photo file whose path is kept in default
 * shared preferences is deleted.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

import java.io.File;

import picker.PickerCallback;
import picker.PickerSource;

public class StartPhotoPickerCallback extends PickerCallback {

    public final StartActivity activity;

    public StartPhotoPickerCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePicked(File imageFile, PickerSource source, int type) {
        activity.openEditor(imageFile);
    }

    @Override
    public void onImagePickerError(Exception e, PickerSource source, int type) {
        e.printStackTrace();
    }

    @Override
    public void onPickerDone(PickerSource source, int type) {
        // Only camera sessions clean up; picks from other sources leave files alone.
        if (source == PickerSource.CAMERA) {
            // Path of the last camera photo
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            // The path is read under this key; a missing key gives null, and nothing is deleted.
            String fileUrl = prefs.getString("pl.aprilapps.easyphotopicker.last_photo", null);
            if (fileUrl != null) {
                File file = new File(fileUrl);
                // The existence check skips a path whose file is already gone, and the result of
                // delete is ignored.
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
