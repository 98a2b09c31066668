/*
 * Click handler that shows the activity's list as a three-column vertical grid and lets the
 * activity fill it through populateItems.
 */
package app.editor.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class GridLayoutListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public GridLayoutListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.recyclerView.setVisibility(View.VISIBLE);
        this.activity.resetLayout();
        // A new GridLayoutManager is installed on every click, replacing any earlier manager, such
        // as the six-column color grid.
        this.activity.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3, GridLayoutManager.VERTICAL, false));
        this.activity.populateItems();
    }
}
