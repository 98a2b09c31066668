/*
 * Click handler that closes the policy screen by finishing the PolicyActivity it was built with.
 */
package app.ui.callbacks;

import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.PolicyActivity;

public class PolicyCloseListener implements View.OnClickListener {

    public final PolicyActivity activity;

    public PolicyCloseListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
