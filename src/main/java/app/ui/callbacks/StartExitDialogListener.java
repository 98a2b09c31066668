/*
 * Dialog button handler for the start screen that acts only on the positive button, by calling
 * onDialogConfirmed on the activity.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

public class StartExitDialogListener implements DialogInterface.OnClickListener {

    public final StartActivity activity;

    public StartExitDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative and neutral presses match no case, so this listener does nothing for them.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                activity.onDialogConfirmed();
                break;
            }
        }
    }
}
