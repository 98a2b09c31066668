/*
 * Commits the text being edited in ImageEditActivity. It snapshots the preview text view into a
 * bitmap and looks in the collage container for a CollageTextView still in edit mode. That view
 * receives the text, color, font, alignment, curve setting and bitmap; if none is found, the
 * bitmap is added as a new collage item. Empty text skips both steps, while the closing cleanup
 * always runs.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

import views.CollageTextView;

public class SaveTextListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public SaveTextListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ImageEditActivity.setSavedText(this.activity, this.activity.textView.getText().toString());
        // Empty text means nothing was typed, so no bitmap is made and no collage view is changed
        // or added.
        if (!ImageEditActivity.getSavedText(this.activity).equals("")) {
            this.activity.textView.setDrawingCacheEnabled(true);
            this.activity.textView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // The copy is taken while the drawing cache is enabled; the cache is switched off
            // right after.
            Bitmap bitmap = Bitmap.createBitmap(this.activity.textView.getDrawingCache());
            this.activity.textView.setDrawingCacheEnabled(false);
            boolean updated = false;
            for (int i = 0; i < this.activity.collageContainer.getChildCount(); i++) {
                try {
                    // Only a CollageTextView in edit mode qualifies; other children, and text
                    // views no longer editable, are skipped.
                    if (!(this.activity.collageContainer.getChildAt(i) instanceof CollageTextView) ||
                            !((CollageTextView) this.activity.collageContainer.getChildAt(i)).isEditable()) {
                        continue;
                    }
                    // Align and curve values come from the Integer tags on their buttons, which
                    // TextEditStartListener sets to 1 and 0 when editing starts.
                    try {
                        ((CollageTextView) this.activity.collageContainer.getChildAt(i)).setEdit(false);
                        ((CollageTextView) this.activity.collageContainer.getChildAt(i)).setText(ImageEditActivity.getSavedText(this.activity));
                        ((CollageTextView) this.activity.collageContainer.getChildAt(i)).setColor(ImageEditActivity.getTextColor(this.activity));
                        ((CollageTextView) this.activity.collageContainer.getChildAt(i)).setFont(ImageEditActivity.getTextFont(this.activity));
                        ((CollageTextView) this.activity.collageContainer.getChildAt(i)).setAlign((Integer) ImageEditActivity.getAlignButton(this.activity).getTag());
                        ((CollageTextView) this.activity.collageContainer.getChildAt(i)).setCircle((Integer) ImageEditActivity.getCircleButton(this.activity).getTag());
                        ((CollageTextView) this.activity.collageContainer.getChildAt(i)).setBitmap(bitmap, false);
                        // The loop stops at the first editable text view, so at most one view is
                        // updated per save.
                        updated = true;
                        break;
                    } catch (Exception ignored) {
                    }
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                    // the following child is skipped as well
                    i++;
                }
            }
            // No editable text view took the text, so the bitmap becomes a new collage item
            // instead.
            if (!updated) {
                ImageEditActivity.addCollageBitmap(this.activity, bitmap);
            }
        }
        // Runs on every click, empty text included: text state is reset, the panel hidden, the
        // toolbar restored and the layout reset.
        ImageEditActivity.resetTextState(this.activity);
        this.activity.textPanel.setVisibility(View.GONE);
        this.activity.setToolbarVisible(true);
        this.activity.resetLayout();
    }
}
