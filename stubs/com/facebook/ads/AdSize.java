/* Stand-in for the Facebook ads SDK's banner size: a width and a height. See README. */
package com.facebook.ads;

/**
 * A banner size in dp; a width of -1 fills the available width.
 */
public class AdSize {

    /** A full-width banner 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
