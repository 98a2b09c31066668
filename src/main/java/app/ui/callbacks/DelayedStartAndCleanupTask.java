/*
 * Moves from the splash screen to the start screen after an interstitial closes; SplashAdCallback
 * posts it with a delay, and it reads that callback's activity.
 */
package app.ui.callbacks;

import android.content.Intent;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

public class DelayedStartAndCleanupTask implements Runnable {

    public final SplashAdCallback delegate;

    public DelayedStartAndCleanupTask(SplashAdCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        Intent next = new Intent(delegate.activity, StartActivity.class);
        delegate.activity.startActivity(next);
        // Runs after startActivity and before finish, so showInterstitial is called while the
        // splash activity has not yet been finished.
        SplashActivity.showInterstitial(delegate.activity);
        delegate.activity.finish();
    }
}
