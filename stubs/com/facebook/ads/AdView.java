/* Stand-in for the Facebook ads SDK's banner view: an empty frame whose load succeeds at once. It shows nothing; see README. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty banner that reports loaded when asked to load.
 */
public class AdView extends FrameLayout implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Tells the listener, on the main looper, that the banner loaded. */
    public void loadAd() {
        // Always reports a load and never calls onError, which the Facebook SDK can.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(AdView.this);
                }
            }
        });
    }
}
