/*
 * Opens the text options on click: it shows the given panel, loads the activity's text items into
 * the shared options adapter, marks the tools layout as the active tab and the bottom layout as
 * inactive, and recolors the title and subtitle texts to match.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;
import utils.PathBuilder;

public class ShowTextPanelClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;
    public final RelativeLayout panel;
    public final LinearLayout toolsLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout bottomLayout;

    public ShowTextPanelClickListener(ImageEditActivity activity, RelativeLayout panel, LinearLayout toolsLayout, TextView titleView, TextView subtitleView, LinearLayout bottomLayout) {
        this.activity = activity;
        this.panel = panel;
        this.toolsLayout = toolsLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public void onClick(View view) {
        // Unlike the style tab listener, this click hides no panel and only makes this one
        // visible.
        this.panel.setVisibility(View.VISIBLE);
        // Replaces any style items the style tab put into the same adapter.
        ImageEditActivity.getOptionsAdapter(this.activity).setData(ImageEditActivity.getTextItems(this.activity));
        this.toolsLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_active));
        PathBuilder.applyColor(this.activity, R.color.tool_text_color, this.titleView);
        PathBuilder.applyColor(this.activity, R.color.tab_inactive_text_color, this.subtitleView);
        this.bottomLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_inactive));
    }
}
