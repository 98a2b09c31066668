/*
 * Shows the chosen filter: a tap on a filter list item looks up that item's drawable resource and
 * places it in the activity's filter image view, stretched to fill it.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class FilterItemClickListener implements AdapterView.OnItemClickListener {
    public final ImageEditActivity activity;

    public FilterItemClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes filterItems directly, so that list's order must match the rows
        // the list view shows.
        ImageEditActivity.getFilterImageView(this.activity).setImageDrawable(this.activity.getResources().getDrawable(this.activity.filterItems.get(position).drawableRes));
        ImageEditActivity.getFilterImageView(this.activity).setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
