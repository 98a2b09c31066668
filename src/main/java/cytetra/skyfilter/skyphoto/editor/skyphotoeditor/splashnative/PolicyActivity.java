/*
 * Opens the policy page from the policy_url string resource in the layout's web view, with a
 * PolicyWebViewClient receiving that view's page callbacks, and hands the close view's clicks to a
 * PolicyCloseListener.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;

import app.ui.callbacks.PolicyCloseListener;
import app.ui.callbacks.PolicyWebViewClient;

/**
 * Shows the policy page; its close view finishes the screen.
 */
public class PolicyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.activity_policy);
        this.webView = findViewById(R.id.policyWebView);
        // The client is attached before loadUrl so that the first page load already goes through
        // it.
        this.webView.setWebViewClient(new PolicyWebViewClient(this));
        this.webView.loadUrl(getString(R.string.policy_url));
        findViewById(R.id.policyClose).setOnClickListener(new PolicyCloseListener(this));
    }
}
