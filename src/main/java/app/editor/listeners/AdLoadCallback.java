package app.editor.listeners;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ShareActivity;

import adcallbacks.AdEventCallback;

public class AdLoadCallback extends AdEventCallback {
    public AdLoadCallback(ShareActivity activity) {
    }

    /**
     * Load failures are ignored.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
