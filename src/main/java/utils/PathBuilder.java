package utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import media.DrawableItem;

import java.util.ArrayList;

/**
 * Small helpers for building paths and lists and for colouring the tool bar.
 */
public final class PathBuilder {

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends the folder and the separator to the builder and returns the whole path.
     */
    public static String buildPath(StringBuilder builder, String folder, String separator) {
        // The builder keeps what was appended, so later calls add after it. Example: "a/", "b",
        // "/" gives "a/b/".
        return builder.append(folder).append(separator).toString();
    }

    /**
     * Adds a sky style: its small list image, then its top and bottom images.
     */
    public static void addDrawableItem(int smallDrawableID, int topImageRes, int bottomImageRes,
                                       ArrayList<DrawableItem> items) {
        // Goes to the end of the list, so the order of calls is the order of the list.
        items.add(new DrawableItem(smallDrawableID, topImageRes, bottomImageRes));
    }

    /**
     * Tints an icon with the colour resource.
     */
    public static void applyColor(Context context, int colorRes, ImageView icon) {
        // SRC_IN keeps the icon's shape and replaces its colours with the one colour.
        icon.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
    }

    public static void applyColor(Context context, int colorRes, TextView label) {
        // Changes only the text colour, not any drawables of the label.
        label.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
