/*
 * Click handler that closes the dialog passed to its constructor, whatever view was clicked, so
 * one instance can serve any button of that dialog.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(ImageEditActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
