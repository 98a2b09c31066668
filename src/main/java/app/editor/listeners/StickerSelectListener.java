/*
 * Adds the tapped grid item as a sticker and closes the dialog, but only while the main, tool,
 * edit and option panels are all hidden and the name contains "sticker_".
 */
package app.editor.listeners;

import android.app.Dialog;
import android.view.View;

import adapters.ImageGridAdapter;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class StickerSelectListener implements ImageGridAdapter.ImageClickListener {
    public final ImageEditActivity activity;
    public final Dialog dialog;

    public StickerSelectListener(ImageEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, String name) {
        // If any check fails, nothing is added and the dialog stays open, so tapping a name
        // without "sticker_" does nothing here.
        if(this.activity.mainPanel.getVisibility() == View.GONE && ImageEditActivity.getToolPanel(this.activity).getVisibility() == View.GONE && ImageEditActivity.getEditPanel(this.activity).getVisibility() == View.GONE && ImageEditActivity.getOptionPanel(this.activity).getVisibility() == View.GONE && name.contains("sticker_")) {
            this.activity.addSticker(name);
            this.dialog.dismiss();
        }
    }
}
