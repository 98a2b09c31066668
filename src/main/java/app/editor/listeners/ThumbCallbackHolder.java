/*
 * Wraps the editor activity so it can be given to a filter thumbnail adapter as its thumbnail
 * click listener.
 */
package app.editor.listeners;

import adapters.FilterThumbAdapter;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class ThumbCallbackHolder implements FilterThumbAdapter.ThumbClickListener {
    public final ImageEditActivity activity;

    public ThumbCallbackHolder(ImageEditActivity activity) {
        this.activity = activity;
    }
}
