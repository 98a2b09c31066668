/*
 * Click handler that dismisses the start screen's exit dialog and then finishes the activity.
 */
package app.ui.callbacks;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

public class StartDismissAndFinishListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartDismissAndFinishListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before finish keeps the dialog from being left showing on a finishing
        // activity.
        StartActivity.getExitDialog(activity).dismiss();
        activity.finish();
    }
}
