/*
 * Click handler for the fourth tool tab of the image editor. Like the other tab listeners here, it
 * sets the color of all five icon and label pairs in one pass, so whichever tab was active before
 * is dimmed without being tracked. Tool state is then cleared and the sticker panel shown. Canvas
 * tools are not shown here, unlike in the filter tab.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

import utils.PathBuilder;

public class StickerToolListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public StickerToolListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Highlights tool 4 and dims the other four, then resets tool state before showing the sticker
     * panel.
     */
    public void onClick(View v) {
        ImageView icon1 = ImageEditActivity.getToolIcon1(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon1);
        TextView label1 = ImageEditActivity.getToolLabel1(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label1);
        ImageView icon2 = ImageEditActivity.getToolIcon2(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon2);
        TextView label2 = ImageEditActivity.getToolLabel2(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label2);
        ImageView icon3 = ImageEditActivity.getToolIcon3(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon3);
        TextView label3 = ImageEditActivity.getToolLabel3(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label3);
        ImageView icon4 = ImageEditActivity.getToolIcon4(this.activity);
        // Pair 4 is the only one given selected_text_color; its icon and label take the same color
        // id.
        PathBuilder.applyColor(this.activity, R.color.selected_text_color, icon4);
        TextView label4 = ImageEditActivity.getToolLabel4(this.activity);
        PathBuilder.applyColor(this.activity, R.color.selected_text_color, label4);
        ImageView icon5 = ImageEditActivity.getToolIcon5(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon5);
        TextView label5 = ImageEditActivity.getToolLabel5(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label5);
        // Tool state is cleared before the sticker panel becomes visible, in the same order as the
        // effect and filter tabs.
        ImageEditActivity.resetToolState(this.activity);
        // The panel comes from a static accessor on the activity and is only made visible, never
        // toggled.
        ImageEditActivity.getStickerPanel(this.activity).setVisibility(View.VISIBLE);
    }
}
