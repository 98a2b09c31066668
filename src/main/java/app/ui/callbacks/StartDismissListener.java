/*
 * Click handler that only dismisses the start screen's exit dialog; unlike
 * StartDismissAndFinishListener, it leaves the activity open.
 */
package app.ui.callbacks;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

public class StartDismissListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartDismissListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StartActivity.getExitDialog(activity).dismiss();
    }
}
