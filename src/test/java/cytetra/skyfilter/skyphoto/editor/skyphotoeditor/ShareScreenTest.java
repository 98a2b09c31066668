/*
 * Opens the share screen on a saved 64 by 48 JPEG with ads switched on and a canned native ad
 * queued, then checks the ad's layout, the interstitial, and each share button. The @Before sets
 * the static SplashActivity.splashConfig and NativeAdLoader.nextAd before the activity is built,
 * so its setup sees them. adView looks inside the first child of the ad placeholder, where the
 * native ad's layout sits. Glide is torn down after each test because the thumbnail loads
 * asynchronously.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.idle;
import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import adinternal.NativeAdContentImpl;
import ads.NativeAdLoader;
import config.SplashConfig;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ShareActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The share screen with the saved picture and its ads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareScreenTest {
    private ShareActivity share;

    @Before
    public void openWithASavedPictureAndAdsOn() throws Exception {
        // Resets TestSupport's file provider before the activity needs it to build share URIs.
        TestSupport.resetFileProvider();
        SplashActivity.splashConfig = new SplashConfig();
        // Both ad flags are ints, with 1 turning them on.
        SplashActivity.splashConfig.adsEnabled = 1;
        SplashActivity.splashConfig.extraAdsEnabled = 1;
        NativeAdContentImpl ad = new NativeAdContentImpl();
        ad.headline = "Sky ad";
        ad.callToAction = "Install";
        // Headline, call to action, price and rating are set; body, store, advertiser and icon are
        // left unset so their hiding can be checked.
        ad.price = "Free";
        ad.starRating = 4.5;
        NativeAdLoader.nextAd = ad;
        // The picture goes into Pictures/SkyPhotoEditor, and its file URI is the activity's intent
        // data.
        File picture = TestSupport.writeJpeg(new File(Environment.getExternalStorageDirectory(), "Pictures/SkyPhotoEditor/Sky_1.jpg"), 64, 48);
        Intent intent = new Intent().setData(Uri.fromFile(picture));
        share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        idle();
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    private View adView(int id) {
        // Fails with a NullPointerException if no ad layout was added to the placeholder.
        return ((FrameLayout) share.findViewById(R.id.fl_adplaceholder)).getChildAt(0).findViewById(id);
    }

    @Test
    public void thePictureAndTheNativeAdShowAndTheInterstitialLoads() throws Exception {
        assertEquals("Sky ad", ((TextView) adView(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) adView(R.id.ad_call_to_action)).getText().toString());
        assertEquals("Free", ((TextView) adView(R.id.ad_price)).getText().toString());
        // The double rating 4.5 is read back from the RatingBar as a float within 0.01.
        assertEquals(4.5f, ((RatingBar) adView(R.id.ad_stars)).getRating(), 0.01);
        // Unset text fields are hidden as INVISIBLE, keeping their space, while the unset icon is
        // GONE.
        assertEquals(View.INVISIBLE, adView(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, adView(R.id.ad_store).getVisibility());
        assertEquals(View.INVISIBLE, adView(R.id.ad_advertiser).getVisibility());
        assertEquals(View.GONE, adView(R.id.ad_app_icon).getVisibility());
        assertTrue(share.interstitialAd.isAdLoaded());
        // Advances the clock by 500 ms before polling for the thumbnail, which loads later.
        TestSupport.idleFor(500);
        waitFor(() -> share.thumbnailView.getDrawable() != null);
    }

    @Test
    public void anAppButtonSharesWhenTheAppIsInstalledAndAsksToInstallItOtherwise() {
        // With the target app not installed, its button only shows a toast asking to install it.
        share.findViewById(R.id.fbBtn).performClick();
        assertEquals("Please Install Facebook", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering the package with the shadow package manager makes the next button's shared
        // intent target that package.
        shadowOf(share.getPackageManager()).installPackage(whatsApp);
        share.findViewById(R.id.waBtn).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/*", sent.getType());
        // The image is shared through a content URI, not a file URI.
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void moreOpensTheChooserAndBackShowsTheInterstitialAndFinishes() {
        share.findViewById(R.id.MoreShareBtn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority is the app's package name plus ".provider", and the path still ends
        // with the picture's name.
        assertEquals(share.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("Sky_1.jpg"));
        // The shared text must start with the app's name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(share.getString(R.string.app_name)));

        share.findViewById(R.id.shareBackButton).performClick();
        // The back button shows the interstitial once, sets RESULT_OK and finishes the screen.
        assertEquals(1, share.interstitialAd.showCount);
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }
}
