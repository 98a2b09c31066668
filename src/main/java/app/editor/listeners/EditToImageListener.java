/*
 * Click handler that captures the frame container into the shared static
 * AppConstants.capturedImage, opens ImageEditActivity for a result, and then shows an interstitial
 * ad.
 */
package app.editor.listeners;

import android.content.Intent;
import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.EditActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

import common.AppConstants;

public class EditToImageListener implements android.view.View.OnClickListener {
    public final EditActivity activity;

    public EditToImageListener(EditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The capture is stored in the shared static before the next activity is started.
        AppConstants.capturedImage = EditActivity.captureView(
                this.activity,
                EditActivity.getFrameContainer(this.activity)
        );
        // Request code 11 is the value onActivityResult receives for this launch.
        this.activity.startActivityForResult(
                new Intent(this.activity, ImageEditActivity.class),
                11
        );
        EditActivity.showInterstitial(this.activity);
    }
}
