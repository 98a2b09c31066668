/*
 * Opens the start screen from the splash activity and finishes the splash, with no ad step in
 * between.
 */
package app.ui.callbacks;

import android.content.Intent;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

public class SplashToStartTask implements Runnable {

    public final SplashActivity activity;

    public SplashToStartTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent next = new Intent(activity, StartActivity.class);
        activity.startActivity(next);
        // finish comes after startActivity, so the splash stays until the start screen has been
        // launched.
        activity.finish();
    }
}
