/*
 * Switches a two-tab options area to its style tab on click. The first tab layout gets the active
 * background and the second the inactive one, the shared options adapter is refilled with the
 * activity's style items, and the tab texts are recolored to match. Finally the first panel is
 * hidden and the second is shown.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;
import utils.PathBuilder;

public class ShowStylePanelClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;

    public ShowStylePanelClickListener(ImageEditActivity activity, LinearLayout firstLayout, LinearLayout secondLayout, TextView firstTextView, TextView secondTextView, RelativeLayout firstPanel, RelativeLayout secondPanel) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    @Override
    public void onClick(View view) {
        // Both backgrounds are set on every click, so repeated taps leave the tabs in the same
        // state.
        this.firstLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_active));
        this.secondLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_inactive));
        // The text tab loads its items into this same adapter, so its contents follow whichever
        // tab was tapped last.
        ImageEditActivity.getOptionsAdapter(this.activity).setData(ImageEditActivity.getStyleItems(this.activity));
        PathBuilder.applyColor(this.activity, R.color.tool_text_color, this.firstTextView);
        PathBuilder.applyColor(this.activity, R.color.tab_inactive_text_color, this.secondTextView);
        this.firstPanel.setVisibility(View.GONE);
        this.secondPanel.setVisibility(View.VISIBLE);
    }
}
