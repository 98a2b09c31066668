/*
 * Calls MyApplication's static ad and network helpers against a Robolectric activity on a screen
 * 411dp wide, and checks what they put into a FrameLayout. The static map NativeAd.CONTENT
 * supplies the texts that a native ad reports and is cleared after each test. Checks that need a
 * load to have finished come after idle().
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.BannerView;
import app.ui.callbacks.NativeAdInflateListener;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * MyApplication's helpers fill a frame with an ad and tell whether a network is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AdHelpersTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh activity and an empty
     * frame.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout frame = new FrameLayout(activity);

    @After
    public void clearAdTexts() {
        // The map is static, so texts put in by one test would otherwise appear in the next.
        NativeAd.CONTENT.clear();
    }

    private String text(int id) {
        // Looks up the view by id inside the frame's first child, which is the inflated ad.
        return ((TextView) frame.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void aBannerSizedToTheScreenWidthGoesIntoTheFrameAndLoads() {
        MyApplication.loadBanner(activity, frame, "banner-unit");
        assertEquals(1, frame.getChildCount());
        BannerView banner = (BannerView) frame.getChildAt(0);
        assertEquals("banner-unit", banner.getAdUnitId());
        // 411 matches the w411dp qualifier, so the banner takes the full screen width.
        assertEquals(411, banner.getAdSize().width);
        idle();
        assertTrue(banner.isLoaded());
    }

    @Test
    public void theFacebookBannerIsAloneInTheFrameOnceItLoads() {
        frame.addView(new View(activity));
        MyApplication.loadFacebookBanner(activity, frame, "fb-banner");
        // The frame is emptied at once, and the ad view is added only once loading ends.
        assertEquals(0, frame.getChildCount());
        idle();
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof AdView);
    }

    @Test
    public void theNativeAdShowsItsTextsAndHidesAMissingCallToAction() {
        NativeAd.CONTENT.put("advertiserName", "Sky Co");
        NativeAd.CONTENT.put("adBodyText", "New skies");
        MyApplication.loadNativeAd(activity, frame, "fb-native");
        idle();
        assertEquals(1, frame.getChildCount());
        assertEquals("Sky Co", text(R.id.native_ad_title));
        assertEquals("New skies", text(R.id.native_ad_body));
        // A missing call to action leaves the view INVISIBLE rather than GONE, so the layout keeps
        // its space.
        assertEquals(View.INVISIBLE, frame.getChildAt(0).findViewById(R.id.native_ad_call_to_action).getVisibility());
        NativeAd.CONTENT.put("adCallToAction", "Open");
        // A second load replaces the first ad rather than adding another: the count stays at 1.
        MyApplication.loadNativeAd(activity, frame, "fb-native");
        idle();
        assertEquals(1, frame.getChildCount());
        assertEquals(View.VISIBLE, frame.getChildAt(0).findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void theNativeBannerFillsTheFrameForTheSharedAdOnly() {
        NativeAd.CONTENT.put("advertiserName", "Sky Co");
        MyApplication.loadNativeBannerAd(activity, frame, "fb-native-banner");
        idle();
        assertEquals(1, frame.getChildCount());
        assertEquals("Sky Co", text(R.id.native_ad_title));
        // The view that was filled is the one registered with the shared nativeBannerAd.
        assertSame(frame.getChildAt(0), MyApplication.nativeBannerAd.registeredView);
        // A listener handed a banner other than the shared one leaves the frame as it was.
        new NativeAdInflateListener(activity, frame).onAdLoaded(new NativeBannerAd(activity, "another"));
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void aNetworkIsConnectedUntilThereIsNone() {
        assertTrue(MyApplication.isNetworkConnected(activity));
        // The default shadow reports a connected network, and clearing the active network info
        // makes the helper return false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(MyApplication.isNetworkConnected(activity));
    }
}
