package views;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A text placed on the picture: shows the text's bitmap and keeps the text, colour, font,
 * alignment and curve that made it, so that the text editor can open it again; while it is being
 * edited it is editable, and saving the editor replaces it.
 */
public class CollageTextView extends ImageView {
    /**
     * These are only kept for the text editor; drawing uses the bitmap alone.
     */
    public String text;
    public String color;
    public String font;
    public int align;
    public int circle;
    /**
     * Only a flag: changing it alters nothing on screen.
     */
    public boolean edit;

    public CollageTextView(Context context) {
        super(context);
    }

    public boolean isEditable() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    /**
     * Shows the bitmap; with resetPosition the text goes back to where it was first placed.
     */
    public void setBitmap(Bitmap bitmap, boolean resetPosition) {
        setImageBitmap(bitmap);
        // Without resetPosition the view keeps its current translation, so a re-edited text stays
        // where it was moved.
        if (resetPosition) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }
}
