/*
 * Handles a tap in the image grid dialog. When every editor panel is hidden, it adds a sticker or
 * a text item depending on the tapped name and then closes the dialog.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import adapters.ImageGridAdapter;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class StickerOrTextSelectListener implements ImageGridAdapter.ImageClickListener {
    public final ImageEditActivity activity;
    public final Dialog dialog;

    public StickerOrTextSelectListener(ImageEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, String name) {
        // If the main, tool, edit or option panel is showing, the tap is ignored and the dialog
        // stays open.
        if(this.activity.mainPanel.getVisibility() == View.GONE && ImageEditActivity.getToolPanel(this.activity).getVisibility() == View.GONE && ImageEditActivity.getEditPanel(this.activity).getVisibility() == View.GONE && ImageEditActivity.getOptionPanel(this.activity).getVisibility() == View.GONE) {
            // "sticker_" is tested first, so a name containing both markers becomes a sticker, and
            // a name with neither still closes the dialog.
            if(name.contains("sticker_")) {
                this.activity.addSticker(name);
            } else if(name.contains("text_")) {
                this.activity.addText(name);
            }

            this.dialog.dismiss();
        }
    }
}
