/*
 * Mirrors the text input into the editor's preview: only afterTextChanged acts, copying the whole
 * current text into the activity's textView after every change, including text set from code.
 */
package app.editor.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

/**
 * Shows what is typed in the text input in the preview.
 */
public class TextPreviewWatcher implements TextWatcher {
    public final ImageEditActivity activity;

    public TextPreviewWatcher(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full text replaces the preview each time, so the position and length of the edit are
        // never needed.
        this.activity.textView.setText(s.toString());
    }
}
