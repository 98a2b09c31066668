/*
 * Click handler that dismisses the dialog it was built with and does nothing else; the activity
 * argument is neither stored nor used.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.MyCreationActivity;

public class CancelDialogListener implements android.view.View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(MyCreationActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
