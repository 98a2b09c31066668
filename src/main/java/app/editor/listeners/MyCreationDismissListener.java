/*
 * Click handler that dismisses the creations activity's preview dialog, looked up through a static
 * accessor at click time so the current instance is the one closed.
 */
package app.editor.listeners;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.MyCreationActivity;

public class MyCreationDismissListener implements android.view.View.OnClickListener {
    public final MyCreationActivity activity;

    public MyCreationDismissListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyCreationActivity.getPreviewDialog(this.activity).dismiss();
    }
}
