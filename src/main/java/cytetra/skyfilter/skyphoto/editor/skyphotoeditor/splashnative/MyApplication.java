/*
 * Sets up push notifications when the process starts and offers static helpers that screens call
 * to check connectivity and to load banner and native ads into a FrameLayout they pass in. The
 * AdMob-style banner gets a width measured in density-independent units from the current display.
 * The Facebook ad views are wired to listener classes that receive the target container. The
 * native banner ad is kept in a static field shared by the whole process.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative;

import push.PushNotifications;

import ads.AdRequest;
import ads.EditorOptions;
import ads.BannerView;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;

import app.ui.callbacks.BannerAdListener;
import app.ui.callbacks.NativeAdBindListener;
import app.ui.callbacks.NativeAdInflateListener;

import androidx.multidex.MultiDex;

public class MyApplication extends Application {

    /**
     * Replaced on every loadNativeBannerAd call, so only the most recent request is reachable
     * here.
     */
    public static com.facebook.ads.NativeBannerAd nativeBannerAd;

    @Override
    public void onCreate() {
        super.onCreate();

        PushNotifications.Builder builder = PushNotifications.builder(this);
        // The builder options take effect only when init runs, so any new option must be set
        // before that call.
        builder.setAutoPromptLocation(false);
        builder.setDisplayOption(PushNotifications.DisplayOption.Notification);
        builder.setUnsubscribeWhenDisabled(true);
        builder.setFilterOtherReceivers(true);
        builder.init();

        MultiDex.install(this);
    }

    /**
     * Turns the display width from pixels into dp and asks EditorOptions for a size of that width.
     * For example, 1080 px at density 2.625 gives 411.
     */
    public static EditorOptions getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero, so a width of 411.43 becomes 411.
        int adWidth = (int) (widthPixels / density);
        return EditorOptions.forWidth(activity, adWidth);
    }

    public static void loadBanner(Activity activity, FrameLayout frameLayout,String admob_banner) {


        // The view is added to the container before its size and request are set, and loadAd is
        // the last step.
        BannerView adView = new BannerView(activity);
        adView.setAdUnitId(admob_banner);
        frameLayout.addView(adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();
        adView.setAdSize(MyApplication.getAdSize(activity));
        adView.loadAd(adRequest);
    }
    public static void loadFacebookBanner(Context context, FrameLayout frameLayout, String facebookAdUnit) {

        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, facebookAdUnit, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // The listener gets both the container and the view and handles what happens once loading
        // finishes.
        adView.setAdListener(new BannerAdListener(frameLayout, adView));
        adView.loadAd();
        // The container is cleared right after loading starts. Unlike the other helpers, this one
        // accepts a null container.
        if(frameLayout != null) {
            frameLayout.removeAllViews();
        }
    }
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Returns false when there is no active network, and true while it is connected or still
        // connecting.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    public static void loadNativeAd(Context context, FrameLayout frameLayout, String facebookAdUnit) {

        NativeAd nativeAd = new NativeAd(context, facebookAdUnit);
        // Loading only starts the request. Binding the ad into the container is left to the
        // listener.
        NativeAdBindListener adListener = new NativeAdBindListener(context, frameLayout, nativeAd);
        nativeAd.setAdListener(adListener);

        nativeAd.loadAd();
    }

    public static void loadNativeBannerAd(Context context, FrameLayout frameLayout, String facebookAdUnit) {

        nativeBannerAd = new NativeBannerAd(context, facebookAdUnit);
        NativeAdInflateListener adListener = new NativeAdInflateListener(context, frameLayout);
        nativeBannerAd.setAdListener(adListener);
        nativeBannerAd.loadAd();
    }
}
