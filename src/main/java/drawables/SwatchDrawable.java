/*
 * Draws a plain rectangle of one colour over whatever bounds it is given; alpha and colour filter
 * go straight to the one paint.
 */
package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A colour swatch: fills its bounds with one colour.
 */
public class SwatchDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwatchDrawable(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        // With empty bounds the rectangle has no area, so nothing is drawn.
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Changes only the paint's alpha and keeps the colour's RGB.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent even for an opaque colour, so callers never treat the swatch as
        // fully covering what lies under it.
        return PixelFormat.TRANSLUCENT;
    }
}
