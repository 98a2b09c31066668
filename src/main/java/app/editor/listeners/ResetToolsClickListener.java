package app.editor.listeners;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;
import utils.ColorHelper;

/**
 * Click handler that puts the five-tool bar back to its state with the third tool selected and
 * closes the edit and tool panels.
 */
public class ResetToolsClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ResetToolsClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Highlight the third tool and dim the other four
        ColorHelper.setColor(this.activity, 2131034142, ImageEditActivity.getFirstToolIcon(this.activity));
        ColorHelper.setColor(this.activity, 2131034142, ImageEditActivity.getFirstToolLabel(this.activity));
        ColorHelper.setColor(this.activity, 2131034142, ImageEditActivity.getSecondToolIcon(this.activity));
        ColorHelper.setColor(this.activity, 2131034142, ImageEditActivity.getSecondToolLabel(this.activity));
        // The third tool's icon and label take a different color from the other four, which marks
        // it as the selected one.
        ColorHelper.setColor(this.activity, 2131034159, ImageEditActivity.getThirdToolIcon(this.activity));
        ColorHelper.setColor(this.activity, 2131034159, ImageEditActivity.getThirdToolLabel(this.activity));
        ColorHelper.setColor(this.activity, 2131034142, ImageEditActivity.getFourthToolIcon(this.activity));
        ColorHelper.setColor(this.activity, 2131034142, ImageEditActivity.getFourthToolLabel(this.activity));
        ColorHelper.setColor(this.activity, 2131034142, ImageEditActivity.getFifthToolIcon(this.activity));
        ColorHelper.setColor(this.activity, 2131034142, ImageEditActivity.getFifthToolLabel(this.activity));
        // Colors are set before the selection and panel changes, and updateTools runs last so it
        // sees the panels already hidden.
        ImageEditActivity.selectThirdTool(this.activity);
        ImageEditActivity.getEditPanel(this.activity).setVisibility(View.GONE);
        ImageEditActivity.getToolPanel(this.activity).setVisibility(View.GONE);
        this.activity.updateTools();
    }
}
