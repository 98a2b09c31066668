/*
 * Resets the editor's tool bar to its third tool. On click it recolors all five tool icons and
 * labels so only the third pair shows the selected color, records that selection in the activity,
 * hides the edit and tool panels, and finally asks the activity to refresh its tools.
 */
package app.editor.listeners;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;
import utils.PathBuilder;

public class ResetToolsClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ResetToolsClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Highlight the third tool and dim the other four
        PathBuilder.applyColor(this.activity, R.color.tool_text_color, ImageEditActivity.getToolIcon1(this.activity));
        PathBuilder.applyColor(this.activity, R.color.tool_text_color, ImageEditActivity.getToolLabel1(this.activity));
        PathBuilder.applyColor(this.activity, R.color.tool_text_color, ImageEditActivity.getToolIcon2(this.activity));
        PathBuilder.applyColor(this.activity, R.color.tool_text_color, ImageEditActivity.getToolLabel2(this.activity));
        PathBuilder.applyColor(this.activity, R.color.tool_selected_color, ImageEditActivity.getToolIcon3(this.activity));
        PathBuilder.applyColor(this.activity, R.color.tool_selected_color, ImageEditActivity.getToolLabel3(this.activity));
        PathBuilder.applyColor(this.activity, R.color.tool_text_color, ImageEditActivity.getToolIcon4(this.activity));
        PathBuilder.applyColor(this.activity, R.color.tool_text_color, ImageEditActivity.getToolLabel4(this.activity));
        PathBuilder.applyColor(this.activity, R.color.tool_text_color, ImageEditActivity.getToolIcon5(this.activity));
        PathBuilder.applyColor(this.activity, R.color.tool_text_color, ImageEditActivity.getToolLabel5(this.activity));
        ImageEditActivity.selectThirdTool(this.activity);
        ImageEditActivity.getEditPanel(this.activity).setVisibility(View.GONE);
        ImageEditActivity.getToolPanel(this.activity).setVisibility(View.GONE);
        // The refresh runs last, after the selection is recorded and both panels are hidden.
        this.activity.updateTools();
    }
}
