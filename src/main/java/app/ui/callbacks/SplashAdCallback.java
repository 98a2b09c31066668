/*
 * Reacts to the splash interstitial's outcome. A load shows it at once, while a failure or a close
 * posts a task that moves to the start screen after 3000 ms. Those tasks read the activity field
 * kept here.
 */
package app.ui.callbacks;

import adlisteners.AdCallback;

import android.os.Handler;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;

public class SplashAdCallback extends AdCallback {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The loaded ad is shown at once; its close leads on to the start screen.
        SplashActivity.showInterstitial(activity);
    }

    @Override
    public void onAdFailed(int errorCode) {
        // The no-argument Handler binds to the calling thread's looper, so the task runs on that
        // thread after 3000 ms.
        new Handler().postDelayed(new DelayedStartTask(this), 3000);
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        // A close takes the cleanup path, which also calls showInterstitial once more before
        // finishing the splash.
        new Handler().postDelayed(new DelayedStartAndCleanupTask(this), 3000);
    }

    @Override
    public void onAdCompleted() {

    }
}
