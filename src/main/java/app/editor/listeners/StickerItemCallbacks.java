/*
 * Callbacks for one sticker that keep the activity's sticker list in step with its container view.
 * Removing drops this listener's own sticker from both. Moving to top shifts the given sticker to
 * the end of the list, and starting an edit passes the in-edit flag from the current sticker to
 * the given one.
 */
package app.editor.listeners;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;
import views.StickerView;

public class StickerItemCallbacks implements StickerView.StickerViewListener {
    public final ImageEditActivity activity;
    public final StickerView sticker;

    public StickerItemCallbacks(ImageEditActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void removeSticker() {
        ImageEditActivity.getStickers(this.activity).remove(this.sticker);
        this.activity.stickerContainer.removeView(this.sticker);
    }

    @Override
    public void moveToTop(StickerView stickerView) {
        int index = ImageEditActivity.getStickers(this.activity).indexOf(stickerView);
        // The last entry counts as the top, so a sticker already there is left in place.
        if(index != ImageEditActivity.getStickers(this.activity).size() - 1) {
            StickerView removed = ImageEditActivity.getStickers(this.activity).remove(index);
            // Adding at size() appends: moving b in [a, b, c] gives [a, c, b].
            ImageEditActivity.getStickers(this.activity).add(ImageEditActivity.getStickers(this.activity).size(), removed);
        }

    }

    @Override
    public void startEditing(StickerView stickerView) {
        // The old sticker is cleared before switching, so only one sticker is in edit mode at a
        // time; a current sticker must already be set.
        ImageEditActivity.getCurrentSticker(this.activity).setInEdit(false);
        ImageEditActivity.setCurrentSticker(this.activity, stickerView);
        ImageEditActivity.getCurrentSticker(this.activity).setInEdit(true);
    }
}
