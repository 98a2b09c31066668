/*
 * Controls link loading in the policy WebView. Web links stay in the view, and other schemes go to
 * an outside app through ACTION_VIEW. Load errors show their description in a short toast on the
 * activity.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.PolicyActivity;

public class PolicyWebViewClient extends WebViewClient {

    public final PolicyActivity activity;

    public PolicyWebViewClient(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the page itself; an https link stays in place,
        // while a mailto: link falls through to the intent below.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }

        // Otherwise allow the OS to handle it
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles this scheme, so the link does nothing.
        }
        // True is returned even when no app took the intent, so the WebView never tries to load a
        // non-web scheme itself.
        return true;
    }
}
