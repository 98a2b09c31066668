/* Stand-in for the Google ads SDK's banner ad size: just a width and a height in dp. See README. */
package ads;

import android.content.Context;

/**
 * A banner size in density-independent pixels.
 */
public class EditorOptions {

    public final int width;
    public final int height;

    private EditorOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Returns a size of the given width (in dp) and a height of 50. */
    public static EditorOptions forWidth(Context context, int width) {
        return new EditorOptions(width, 50);
    }
}
