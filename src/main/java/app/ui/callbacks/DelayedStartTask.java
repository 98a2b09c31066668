/*
 * Opens the start screen and closes the splash activity; SplashAdCallback posts it with a delay
 * when the interstitial fails to load.
 */
package app.ui.callbacks;

import android.content.Intent;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

public class DelayedStartTask implements Runnable {

    public final SplashAdCallback delegate;

    public DelayedStartTask(SplashAdCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        Intent next = new Intent(delegate.activity, StartActivity.class);
        delegate.activity.startActivity(next);
        // Finishing the splash after starting the next screen means back from the start screen
        // does not return to it.
        delegate.activity.finish();
    }
}
