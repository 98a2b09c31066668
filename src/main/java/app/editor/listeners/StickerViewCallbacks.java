/*
 * Listener bound to one sticker. It removes that sticker from the activity's list and container
 * view, reorders the list so a given sticker ends up last, and moves edit mode from the activity's
 * current sticker to a newly chosen one.
 */
package app.editor.listeners;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;
import views.StickerView;

public class StickerViewCallbacks implements StickerView.StickerViewListener {
    public final ImageEditActivity activity;
    public final StickerView sticker;

    public StickerViewCallbacks(ImageEditActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void removeSticker() {
        ImageEditActivity.getStickers(this.activity).remove(this.sticker);
        // The list entry and the container child are both removed, so the list keeps matching what
        // is on screen.
        this.activity.stickerContainer.removeView(this.sticker);
    }

    @Override
    public void moveToTop(StickerView stickerView) {
        int index = ImageEditActivity.getStickers(this.activity).indexOf(stickerView);
        // Nothing is moved when the sticker is already last.
        if(index != ImageEditActivity.getStickers(this.activity).size() - 1) {
            StickerView removed = ImageEditActivity.getStickers(this.activity).remove(index);
            // Appending at size() puts the sticker at the end: with [x, y, z], moving x gives [y,
            // z, x].
            ImageEditActivity.getStickers(this.activity).add(ImageEditActivity.getStickers(this.activity).size(), removed);
        }

    }

    @Override
    public void startEditing(StickerView stickerView) {
        // The current sticker must be non-null here, and its flag is turned off before the new
        // one's is turned on.
        ImageEditActivity.getCurrentSticker(this.activity).setInEdit(false);
        ImageEditActivity.setCurrentSticker(this.activity, stickerView);
        ImageEditActivity.getCurrentSticker(this.activity).setInEdit(true);
    }
}
