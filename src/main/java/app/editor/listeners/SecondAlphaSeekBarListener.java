/*
 * Sets the bottom icon's alpha from the size seek bar on every progress change; touch start and
 * stop do nothing.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.EditActivity;

public class SecondAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditActivity activity;

    public SecondAlphaSeekBarListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is read from sizeSeekBar rather than the seekBar argument, so the attached bar
        // does not decide the value.
        this.activity.bottomIcon.setAlpha(this.activity.sizeSeekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
