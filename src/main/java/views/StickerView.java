/*
 * The bitmap reaches the view through matrix, which maps bitmap coordinates to view coordinates.
 * onLayout sets matrix once for each new bitmap, and touch moves then change it with
 * postTranslate, postScale and postRotate. corners, center and contains all read the bitmap's
 * position back through it. ACTION_DOWN picks a mode, ACTION_MOVE applies that mode, and any other
 * action clears it. The listener is called on every down that lands on the bitmap or a handle, so
 * setListener must come before the first touch.
 */
package views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one bitmap on the picture that the user moves, scales, turns and deletes. In edit mode it
 * draws a frame with a delete handle at the top left corner and a scale-and-turn handle at the
 * bottom right one; touches outside the bitmap pass on to what lies below.
 */
public class StickerView extends View {

    /**
     * Told when the user deletes the sticker, touches it (it comes to the top) and starts editing
     * it.
     */
    public interface StickerViewListener {
        void removeSticker();

        void moveToTop(StickerView stickerView);

        void startEditing(StickerView stickerView);
    }

    /**
     * Touch modes: MOVE drags the sticker, TURN scales and turns it about its centre, and NONE
     * ignores moves.
     */
    public static final int NONE = 0;
    public static final int MOVE = 1;
    public static final int TURN = 2;

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public boolean inEdit;
    public StickerViewListener listener;
    public boolean placed;
    public int mode = NONE;
    public float lastX;
    public float lastY;
    /**
     * Handle size in pixels: 12dp at density 3 gives 36px.
     */
    public final float handleRadius;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint turnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // A quarter of the handle radius, for example 9px at density 3.
        framePaint.setStrokeWidth(handleRadius / 4);
        deletePaint.setColor(Color.RED);
        turnPaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the next layout centre the new bitmap, and requestLayout asks for
        // that layout.
        placed = false;
        requestLayout();
        invalidate();
    }

    public void setListener(StickerViewListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * The bitmap's corners on the view, clockwise from the top left: x0, y0, x1, y1, ...
     */
    public float[] corners() {
        // Index pairs 0-1 and 4-5 give the top-left and bottom-right corners, where the delete and
        // turn handles sit.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(),
                0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public float[] center() {
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    /**
     * Whether the point of the view lies on the bitmap.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The bounds are inclusive, so a point on the bitmap's edge counts as inside.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth()
                && point[1] <= bitmap.getHeight();
    }

    public boolean isNear(float x, float y, float pointX, float pointY) {
        // The hit area is twice the drawn radius: with a 36px handle, a touch up to 72px from its
        // centre counts.
        return Math.hypot(x - pointX, y - pointY) <= handleRadius * 2;
    }

    /**
     * A new bitmap is placed in the middle, at most half as wide as the view.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout of zero width is skipped, so placing waits for a real size.
        if (bitmap != null && !placed && right > left) {
            // Example: in a view 1080px wide, a bitmap 800px wide gets scale min(1, 540/800) =
            // 0.675, so it is 540px wide and shifted (1080 - 540) / 2 = 270px right. A 300px
            // bitmap keeps scale 1, because a sticker is never enlarged.
            float scale = Math.min(1f, (right - left) / 2f / bitmap.getWidth());
            matrix.setScale(scale, scale);
            matrix.postTranslate((right - left - bitmap.getWidth() * scale) / 2,
                    (bottom - top - bitmap.getHeight() * scale) / 2);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // The modulo wraps the last corner back to the first, which closes the frame.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, turnPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // With no bitmap, returning false passes every touch on to the views below.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is checked first, so where the two handles overlap on a small sticker,
                // delete wins.
                if (inEdit && isNear(x, y, c[0], c[1])) {
                    listener.removeSticker();
                    return true;
                }
                if (inEdit && isNear(x, y, c[4], c[5])) {
                    mode = TURN;
                } else if (contains(x, y)) {
                    mode = MOVE;
                } else {
                    // Returning false lets a touch that misses the bitmap reach the views below.
                    return false;
                }
                bringToFront();
                listener.moveToTop(this);
                listener.startEditing(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // The shift is the finger's change since the previous event.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TURN) {
                    float[] center = center();
                    // Scale is the ratio of the finger's distances from the centre, and the turn
                    // is the change in its angle. Example: moving from (100, 0) to (0, 200)
                    // relative to the centre scales by 2 and turns by 90 degrees. A jump in atan2
                    // across ±180 gives a turn such as -350, which rotates the same as +10.
                    double before = Math.hypot(lastX - center[0], lastY - center[1]);
                    double after = Math.hypot(x - center[0], y - center[1]);
                    double turn = Math.toDegrees(Math.atan2(y - center[1], x - center[0])
                            - Math.atan2(lastY - center[1], lastX - center[0]));
                    // Skipped when the previous point lay exactly on the centre, which would
                    // divide by zero.
                    if (before > 0) {
                        matrix.postScale((float) (after / before), (float) (after / before),
                                center[0], center[1]);
                    }
                    matrix.postRotate((float) turn, center[0], center[1]);
                }
                invalidate();
                break;
            // Up, cancel and every other action end the gesture.
            default:
                mode = NONE;
                break;
        }
        // Kept for the next move's difference.
        lastX = x;
        lastY = y;
        return true;
    }
}
