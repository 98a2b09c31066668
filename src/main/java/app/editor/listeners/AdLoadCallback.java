/*
 * An AdCallback whose failure handler does nothing; the activity passed to the constructor is not
 * stored.
 */
package app.editor.listeners;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ShareActivity;

import adlisteners.AdCallback;

public class AdLoadCallback extends AdCallback {
    public AdLoadCallback(ShareActivity activity) {
    }

    @Override
    public void onAdFailed(int errorCode) {
    }
}
