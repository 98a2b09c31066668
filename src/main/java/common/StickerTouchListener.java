/*
 * Moves a view by adding the finger's travel between events to its translation. The last raw
 * position and whether any movement happened are kept in fields, which ACTION_DOWN resets at the
 * start of each gesture.
 */
package common;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view with the finger; a touch that does not move counts as a click.
 */
public class StickerTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;
    public boolean moved;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, and coordinates
                // relative to it would shift with each translation.
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                // Returning true for the down event is what makes the rest of the gesture arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                // Once set, moved stays true until the next down, so a drag that ends back where
                // it began is still not a click.
                moved |= event.getRawX() != lastX || event.getRawY() != lastY;
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // For text items added by ImageEditActivity, this reaches the activity's
                    // onClick, which opens the item for editing.
                    view.performClick();
                }
                return true;
            default:
                return false;
        }
    }
}
