/*
 * Sets the top icon's alpha from the filter seek bar whenever progress changes; touch start and
 * stop are ignored.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.EditActivity;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditActivity activity;

    public AlphaSeekBarListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reads filterSeekBar's progress rather than the progress argument, so the value comes
        // from that bar whichever bar this listener is attached to.
        this.activity.topIcon.setAlpha(this.activity.filterSeekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
