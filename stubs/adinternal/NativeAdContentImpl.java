/* Stand-in for the Google ads SDK's native ad implementation: plain fields that are empty unless a test sets them. See README. */
package adinternal;

import android.graphics.drawable.Drawable;

import nativeads.NativeAdContent;

/**
 * A native ad whose parts are public fields; all start empty.
 */
public class NativeAdContentImpl extends NativeAdContent {

    public String headline;
    public String body;
    public String callToAction;
    public String price;
    public String store;
    public String advertiser;
    public Double starRating;
    public Image icon;

    /** True once destroy() has been called. */
    public boolean destroyed;

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getStore() {
        return store;
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    /** There is no video, so this is always null. */
    @Override
    public Object getVideoController() {
        return null;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /**
     * An ad image wrapping a drawable.
     */
    public static final class Image {

        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
