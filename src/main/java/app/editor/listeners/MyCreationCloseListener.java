/*
 * Click handler that finishes the creations activity, removing it from the back stack so the
 * previous screen shows.
 */
package app.editor.listeners;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.MyCreationActivity;

public class MyCreationCloseListener implements android.view.View.OnClickListener {
    public final MyCreationActivity activity;

    public MyCreationCloseListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
