/*
 * Click handler that routes a button press to the activity's onBackPressed, so the button behaves
 * like the system back key.
 */
package app.editor.listeners;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class BackButtonListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public BackButtonListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
