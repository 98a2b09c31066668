/* Stand-in for the Facebook ads SDK's native ad: a load succeeds at once, and its texts come from CONTENT, empty unless a test fills it. See README. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A native ad whose texts are read from the shared CONTENT map.
 */
public class NativeAd implements Ad {

    /**
     * The texts every loaded native ad shows, by key: "advertiserName", "adBodyText",
     * "adSocialContext", "adCallToAction", "sponsoredTranslation". Empty unless a test fills it.
     */
    public static final Map<String, String> CONTENT = new HashMap<>();

    /** The view passed to registerViewForInteraction, null when none. */
    public View registeredView;

    /** The clickable views passed to registerViewForInteraction, null when none. */
    public List<View> clickableViews;

    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public String getAdvertiserName() {
        return CONTENT.get("advertiserName");
    }

    public String getAdBodyText() {
        return CONTENT.get("adBodyText");
    }

    public String getAdSocialContext() {
        return CONTENT.get("adSocialContext");
    }

    public String getAdCallToAction() {
        return CONTENT.get("adCallToAction");
    }

    public String getSponsoredTranslation() {
        return CONTENT.get("sponsoredTranslation");
    }

    /** True when there is a call-to-action text. */
    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Tells the listener, on the main looper, that the ad loaded. */
    public void loadAd() {
        // Always reports a load and never calls onError or onMediaDownloaded, which the Facebook
        // SDK can.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /** Remembers the ad's view and its clickable views. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews) {
        remember(view, clickableViews);
    }

    /** Forgets the registered views. */
    public void unregisterView() {
        registeredView = null;
        clickableViews = null;
    }

    /** Stores the view and a copy of the clickable views. */
    void remember(View view, List<View> views) {
        registeredView = view;
        clickableViews = views == null ? null : new ArrayList<>(views);
    }
}
