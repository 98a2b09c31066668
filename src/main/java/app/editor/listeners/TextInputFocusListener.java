/*
 * Click handler that switches the text panel from the list back to the text input and raises the
 * soft keyboard; unlike TextEditStartListener, it keeps the current text and styles.
 */
package app.editor.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class TextInputFocusListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public TextInputFocusListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the list, shows the input and raises the keyboard for it.
     */
    public void onClick(View v) {
        this.activity.recyclerView.setVisibility(View.GONE);
        this.activity.textInput.setVisibility(View.VISIBLE);
        // Focus comes first because showSoftInput acts on the focused view; SHOW_IMPLICIT marks
        // the request as not a direct user request.
        this.activity.textInput.requestFocus();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.textInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
