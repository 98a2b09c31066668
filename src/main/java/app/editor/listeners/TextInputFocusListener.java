package app.editor.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class TextInputFocusListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public TextInputFocusListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the list (8 is GONE), shows the input and raises the keyboard for it.
     */
    public void onClick(View v) {
        this.activity.recyclerView.setVisibility(8);
        this.activity.textInput.setVisibility(0);
        this.activity.textInput.requestFocus();
        ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.activity.textInput, 1);
    }
}
