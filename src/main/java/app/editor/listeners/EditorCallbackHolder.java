/*
 * Wraps the editor activity so it can be handed to a font adapter as that adapter's font click
 * listener.
 */
package app.editor.listeners;

import adapters.FontAdapter;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class EditorCallbackHolder implements FontAdapter.FontClickListener {
    public final ImageEditActivity activity;

    public EditorCallbackHolder(ImageEditActivity activity) {
        this.activity = activity;
    }
}
