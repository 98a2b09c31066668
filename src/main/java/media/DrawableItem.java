package media;

/**
 * One entry of a picture list: the small image shown in the list and the drawables it stands for,
 * either a sky style's top and bottom images or a filter's overlay.
 */
public class DrawableItem {
    public int smallDrawableID;
    public int topImageRes;
    public int bottomImageRes;
    public int drawableRes;

    /**
     * A sky style; drawableRes stays 0.
     */
    public DrawableItem(int smallDrawableID, int topImageRes, int bottomImageRes) {
        this.smallDrawableID = smallDrawableID;
        this.topImageRes = topImageRes;
        this.bottomImageRes = bottomImageRes;
    }

    /**
     * A filter overlay; topImageRes and bottomImageRes stay 0.
     */
    public DrawableItem(int smallDrawableID, int drawableRes) {
        this.smallDrawableID = smallDrawableID;
        this.drawableRes = drawableRes;
    }
}
