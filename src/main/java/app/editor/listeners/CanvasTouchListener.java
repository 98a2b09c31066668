/*
 * Touch handler that closes the activity's text editor on every touch event it sees, moves and
 * releases included, and returns false so the view still gets to handle the touch.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class CanvasTouchListener implements View.OnTouchListener {
    public final ImageEditActivity activity;

    public CanvasTouchListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.closeTextEditor();
        return false;
    }
}
