/*
 * Click handler for the fifth tool tab. It recolors all five icon and label pairs through
 * PathBuilder.applyColor so that only tab 5 shows the selected color. It then clears tool state,
 * opens the filter panel and asks the activity to show its canvas tools. The ten recolor calls run
 * in tab order, an icon and then its label for each tab.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

import utils.PathBuilder;

public class FilterToolListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public FilterToolListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Highlights tool 5 and dims tools 1 to 4; unlike the other tabs it also shows the canvas
     * tools after the filter panel.
     */
    public void onClick(View v) {
        ImageView icon1 = ImageEditActivity.getToolIcon1(this.activity);
        // tab_text_color is the dimmed color for inactive tabs, and selected_text_color marks the
        // active one.
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon1);
        TextView label1 = ImageEditActivity.getToolLabel1(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label1);
        ImageView icon2 = ImageEditActivity.getToolIcon2(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon2);
        TextView label2 = ImageEditActivity.getToolLabel2(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label2);
        ImageView icon3 = ImageEditActivity.getToolIcon3(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon3);
        TextView label3 = ImageEditActivity.getToolLabel3(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label3);
        ImageView icon4 = ImageEditActivity.getToolIcon4(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon4);
        TextView label4 = ImageEditActivity.getToolLabel4(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label4);
        ImageView icon5 = ImageEditActivity.getToolIcon5(this.activity);
        // Pair 5 is the only one given selected_text_color in this click.
        PathBuilder.applyColor(this.activity, R.color.selected_text_color, icon5);
        TextView label5 = ImageEditActivity.getToolLabel5(this.activity);
        PathBuilder.applyColor(this.activity, R.color.selected_text_color, label5);
        // Resets tool state before the filter panel and the canvas tools appear, matching the other
        // tool tabs.
        ImageEditActivity.resetToolState(this.activity);
        // The panel is reached through a static accessor on the activity and is only made visible
        // here, never toggled.
        ImageEditActivity.getFilterPanel(this.activity).setVisibility(View.VISIBLE);
        this.activity.showCanvasTools();
    }
}
