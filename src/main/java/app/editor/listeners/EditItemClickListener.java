/*
 * Item click handler that marks the tapped tool as selected in the adapter, shows that tool's top
 * and bottom images, and reveals the bottom bar.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.AdapterView;

import adapters.ColorCircleAdapter;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.EditActivity;

public class EditItemClickListener implements AdapterView.OnItemClickListener {
    public final EditActivity activity;

    public EditItemClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        ColorCircleAdapter adapter = this.activity.toolAdapter;
        // Setting selectedIndex and then calling notifyDataSetChanged makes the adapter redraw its
        // rows against the new index.
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();

        // position indexes both the adapter and activity.tools, so both must list the tools in the
        // same order.
        this.activity.topIcon.setImageDrawable(
                this.activity.getResources().getDrawable(this.activity.tools.get(position).topImageRes));
        this.activity.bottomIcon.setImageDrawable(
                this.activity.getResources().getDrawable(this.activity.tools.get(position).bottomImageRes));
        this.activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
