/* Stand-in for the Facebook ads SDK's ad-choices badge: an empty layout. It shows nothing; see README. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The place where the ad-choices badge would go.
 */
public class AdChoicesView extends LinearLayout {

    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
    }
}
