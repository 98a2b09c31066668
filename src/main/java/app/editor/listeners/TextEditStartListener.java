/*
 * Starts a fresh text edit in ImageEditActivity. It highlights tab 2, shows the text panel and
 * input, clears the preview and input text, and resets the align and curve buttons to their
 * starting tags and icons. It also removes any shadow, hides the toolbar, applies black text in
 * the default font and raises the soft keyboard. The Integer tags set here are what
 * SaveTextListener reads back when the text is committed.
 */
package app.editor.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

import common.AppConstants;
import utils.PathBuilder;

public class TextEditStartListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public TextEditStartListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ImageView icon1 = ImageEditActivity.getToolIcon1(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon1);
        TextView label1 = ImageEditActivity.getToolLabel1(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label1);
        ImageView icon2 = ImageEditActivity.getToolIcon2(this.activity);
        // Pair 2 alone takes selected_text_color; the four other pairs are set to tab_text_color.
        PathBuilder.applyColor(this.activity, R.color.selected_text_color, icon2);
        TextView label2 = ImageEditActivity.getToolLabel2(this.activity);
        PathBuilder.applyColor(this.activity, R.color.selected_text_color, label2);
        ImageView icon3 = ImageEditActivity.getToolIcon3(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon3);
        TextView label3 = ImageEditActivity.getToolLabel3(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label3);
        ImageView icon4 = ImageEditActivity.getToolIcon4(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon4);
        TextView label4 = ImageEditActivity.getToolLabel4(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label4);
        ImageView icon5 = ImageEditActivity.getToolIcon5(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, icon5);
        TextView label5 = ImageEditActivity.getToolLabel5(this.activity);
        PathBuilder.applyColor(this.activity, R.color.tab_text_color, label5);
        this.activity.textPanel.setVisibility(View.VISIBLE);
        // The list is hidden while the text input is shown in the panel.
        this.activity.recyclerView.setVisibility(View.GONE);
        this.activity.textInput.setVisibility(View.VISIBLE);
        // Focus is requested before showSoftInput at the end, since the keyboard is shown for the
        // focused view.
        this.activity.textInput.requestFocus();
        this.activity.textView.setText("");
        this.activity.textInput.setText("");
        // Tag 1 goes with the left-align icon and tag 0 with the curve icon; SaveTextListener
        // casts these tags to Integer, so they must stay Integer values.
        ImageEditActivity.getAlignButton(this.activity).setTag(Integer.valueOf(1));
        ImageEditActivity.getAlignButton(this.activity).setImageResource(R.drawable.ic_align_left);
        ImageEditActivity.getCircleButton(this.activity).setTag(Integer.valueOf(0));
        ImageEditActivity.getCircleButton(this.activity).setImageResource(R.drawable.ic_curve_text);
        // Radius 0 with zero offsets clears the shadow layer; -1 is the color int for opaque
        // white.
        this.activity.textView.setShadowLayer(0.0f, 0.0f, 0.0f, -1);
        // The toolbar stays hidden while editing; SaveTextListener shows it again on save.
        this.activity.setToolbarVisible(false);
        this.activity.setTextStyle("#000000", AppConstants.DEFAULT_FONT, "");
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.textInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
