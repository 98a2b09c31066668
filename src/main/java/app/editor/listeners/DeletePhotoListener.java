/*
 * Click handler that deletes the saved photo at a fixed position. It removes the file if present,
 * drops its path from the shared static list, refreshes the gallery, shows a toast when no photos
 * remain, and closes the dialog.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.MyCreationActivity;

import java.io.File;

public class DeletePhotoListener implements android.view.View.OnClickListener {
    public final MyCreationActivity activity;
    public final int position;
    public final Dialog dialog;

    public DeletePhotoListener(MyCreationActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // position is captured at construction, so it must still index the same entry in
        // savedPaths when the click arrives.
        File file = new File(MyCreationActivity.savedPaths.get(this.position));
        if (file.exists()) {
            file.delete();
        }
        // The path is removed whether or not the file existed, which keeps the list in step with
        // what the adapter shows.
        MyCreationActivity.savedPaths.remove(this.position);
        this.activity.galleryAdapter.notifyDataSetChanged();
        if (MyCreationActivity.savedPaths.size() == 0) {
            Toast.makeText(this.activity, "No Photo Found..", Toast.LENGTH_SHORT).show();
        }
        this.dialog.dismiss();
    }
}
