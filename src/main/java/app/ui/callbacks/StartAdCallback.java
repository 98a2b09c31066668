/*
 * Ad callback for the start screen that ignores failures; the activity passed to the constructor
 * is not kept.
 */
package app.ui.callbacks;

import adlisteners.AdCallback;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

public class StartAdCallback extends AdCallback {

    public StartAdCallback(StartActivity activity) {
    }

    @Override
    public void onAdFailed(int errorCode) {

    }
}
