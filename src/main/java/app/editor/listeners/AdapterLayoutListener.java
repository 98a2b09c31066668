/*
 * Builds the filter thumbnail adapter once the thumbnail list has been laid out, attaches it to
 * the list, and then tells the activity the thumbnails are loaded.
 */
package app.editor.listeners;

import android.view.ViewTreeObserver;

import adapters.FilterThumbAdapter;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class AdapterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageEditActivity activity;

    public AdapterLayoutListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first means later layout passes do not rebuild and reattach the adapter
        // again.
        this.activity.thumbList.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // The adapter needs the measured list height, so it is built only after layout
        this.activity.thumbAdapter = new FilterThumbAdapter(this.activity.thumbNames, this.activity, this.activity.thumbList.getHeight());
        this.activity.thumbList.setAdapter(this.activity.thumbAdapter);
        this.activity.onThumbsLoaded();
    }
}
