package app.editor.listeners;

import adlisteners.AdCallback;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.EditActivity;

/**
 * EditActivity's interstitial listener: once an ad is closed, the next one is loaded.
 */
public class EditAdListener extends AdCallback {
    public final EditActivity activity;

    /**
     * Keeps the activity because the loader is static and has to be handed it on every close.
     */
    public EditAdListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        EditActivity.loadInterstitial(this.activity);
    }
}
