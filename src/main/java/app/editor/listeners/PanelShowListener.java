/*
 * Click handler that hides the activity's list and then calls showPanel; it has the same shape as
 * PanelCloseListener but opens the panel instead.
 */
package app.editor.listeners;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class PanelShowListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public PanelShowListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the list before showing the panel.
     */
    public void onClick(View v) {
        this.activity.recyclerView.setVisibility(View.GONE);
        this.activity.showPanel();
    }
}
