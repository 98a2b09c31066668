/*
 * Closes the overlay on click by stopping its animation, hiding it together with the tool and edit
 * panels, and then asking the activity to restore the editor.
 */
package app.editor.listeners;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class HideOverlayClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public HideOverlayClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageEditActivity.getOverlayView(this.activity).clearAnimation();
        ImageEditActivity.getOverlayView(this.activity).setVisibility(View.GONE);
        ImageEditActivity.getToolPanel(this.activity).setVisibility(View.GONE);
        ImageEditActivity.getEditPanel(this.activity).setVisibility(View.GONE);
        // Restoring runs only after the overlay and both panels have been set to GONE.
        ImageEditActivity.restoreEditor(this.activity);
    }
}
