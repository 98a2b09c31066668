/* Stand-in for the Facebook ads SDK's native banner ad: a native ad without media. See README. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A small native ad shown with an icon instead of media.
 */
public class NativeBannerAd extends NativeAd {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Remembers the ad's view and its clickable views. */
    public void registerViewForInteraction(View view, AdIconView iconView,
            List<View> clickableViews) {
        remember(view, clickableViews);
    }
}
