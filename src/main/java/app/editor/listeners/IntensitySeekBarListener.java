/*
 * Forwards seek bar moves to the activity as an intensity for its current intensity target, while
 * touch start and stop are ignored.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class IntensitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditActivity activity;

    public IntensitySeekBarListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is offset by 130, so progress 0 applies 130 and progress 50 applies 180,
        // whether the change came from the user or from code.
        this.activity.applyIntensity(ImageEditActivity.getIntensityTarget(this.activity), progress + 130);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
