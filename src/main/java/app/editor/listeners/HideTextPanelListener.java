/*
 * Click handler that only sets the text panel to GONE, so it takes no layout space; the toolbar
 * and layout are left as they are, unlike in the save path.
 */
package app.editor.listeners;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class HideTextPanelListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public HideTextPanelListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the text panel without saving or clearing its text.
     */
    public void onClick(View v) {
        this.activity.textPanel.setVisibility(View.GONE);
    }
}
