/*
 * Click handler that hides the activity's RecyclerView list and then calls closePanel, so the list
 * is already gone before the panel closes.
 */
package app.editor.listeners;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class PanelCloseListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public PanelCloseListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the list before closing the panel.
     */
    public void onClick(View v) {
        this.activity.recyclerView.setVisibility(View.GONE);
        this.activity.closePanel();
    }
}
