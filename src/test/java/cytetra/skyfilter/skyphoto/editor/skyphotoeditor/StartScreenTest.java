/*
 * Robolectric tests for StartActivity, with its gallery and camera pickers, and for
 * PolicyActivity. Before each test the FileProvider cache is cleared and splashConfig is reset to
 * a fresh default, so ads are off unless a test sets adsEnabled or extraAdsEnabled before start().
 * Tests click buttons and read the intents recorded by the shadow activity. They feed picks back
 * with receiveResult and run the main looper with idle() where a screen defers its work.
 * startedScreen removes the intent it reads, so each call sees the next screen started.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ui.callbacks.PolicyWebViewClient;
import config.SplashConfig;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.EditActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.MyCreationActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.PolicyActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * The start screen, with the photo picker, and the policy screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void noAds() throws Exception {
        // FileProvider's static cache would otherwise keep folders found under an earlier test's
        // files directory.
        TestSupport.resetFileProvider();
        // A fresh config; a test that wants ads sets a flag on it before start(), so the screen
        // reads it when created.
        SplashActivity.splashConfig = new SplashConfig();
    }

    private StartActivity start() {
        // setup() runs the lifecycle through to resumed, so the buttons respond as soon as this
        // returns.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static String startedScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row see
        // different starts. A null result means nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aPhotoPickedFromTheGalleryOpensInTheSkyEditor() throws Exception {
        StartActivity start = start();
        start.findViewById(R.id.galleryButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(start).getNextStartedActivity().getAction());
        // A JPEG of random pixels gives real bytes of some size, so the copy check below compares
        // actual content.
        byte[] jpeg = Files.readAllBytes(TestSupport.writeJpeg(new File(start.getFilesDir(), "photo.jpg"), 40, 30).toPath());
        Uri picked = Uri.parse("content://photos.example/1");
        // The resolver serves these bytes when the screen opens the picked URI.
        shadowOf(start.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg));
        // RESULT_OK with the URI as data is how a gallery pick returns. The screen then copies the
        // content to a file and opens the editor.
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Intent editor = shadowOf(start).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor's data is a file path, and its bytes must equal the picked JPEG exactly,
        // proving a byte-for-byte copy.
        assertArrayEquals(jpeg, Files.readAllBytes(new File(editor.getData().getPath()).toPath()));
    }

    @Test
    public void aCancelledCameraPickDeletesTheLastCameraPhoto() {
        StartActivity start = start();
        start.findViewById(R.id.cameraButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(start).getNextStartedActivity().getAction());
        // The camera flow saves the path of the file it creates under this default-preferences key
        // before launching the capture.
        File photo = new File(android.preference.PreferenceManager.getDefaultSharedPreferences(start)
                .getString("pl.aprilapps.easyphotopicker.last_photo", null));
        assertTrue(photo.exists());
        // A cancelled result with no data must delete that prepared file and start no other
        // screen.
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertFalse(photo.exists());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void theButtonsOpenMyCreationAndThePolicy() {
        StartActivity start = start();
        start.findViewById(R.id.creationButton).performClick();
        // Without ads, a click starts the next screen at once.
        assertEquals(MyCreationActivity.class.getName(), startedScreen(start));
        start.findViewById(R.id.policyButton).performClick();
        assertEquals(PolicyActivity.class.getName(), startedScreen(start));
    }

    @Test
    public void withAdsTheFacebookInterstitialShowsBeforeTheNextScreen() {
        // Set before start() so that the screen reads the flag when it is created.
        SplashActivity.splashConfig.extraAdsEnabled = 1;
        StartActivity start = start();
        // Runs work the screen posted while starting, so the ad is ready before the click.
        idle();
        start.findViewById(R.id.creationButton).performClick();
        assertEquals(1, start.facebookInterstitial.showCount);
        // With the ad showing, the next screen is not started yet. It appears only after the
        // looper runs again.
        assertNull(startedScreen(start));
        idle();
        assertEquals(MyCreationActivity.class.getName(), startedScreen(start));
    }

    @Test
    public void withAdsBackShowsTheExitDialogWithItsNativeAd() {
        SplashActivity.splashConfig.adsEnabled = 1;
        StartActivity start = start();
        // Runs posted work so that the exit dialog's native ad is in place before back is pressed.
        idle();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        FrameLayout frame = dialog.findViewById(R.id.native_frame);
        // The dialog's native_frame holds the native ad view as its first child.
        assertTrue(frame.getChildAt(0) instanceof UnifiedNativeAdView);
        // Stay only dismisses the dialog; the screen keeps running.
        dialog.findViewById(R.id.stayButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        dialog.findViewById(R.id.exitButton).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void withoutAdsBackAsksAndYesFinishes() {
        StartActivity start = start();
        start.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the no answer: the screen stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(start.isFinishing());
        start.onBackPressed();
        // The positive button finishes the screen; idle runs the click's posted work before the
        // check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void thePolicyPageKeepsWebLinksInsideAndClosesWithItsCloseView() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView web = policy.webView;
        // The page loads the URL from the policy_url string resource.
        assertEquals(policy.getString(R.string.policy_url), shadowOf(web).getLastLoadedUrl());
        PolicyWebViewClient client = (PolicyWebViewClient) shadowOf(web).getWebViewClient();
        // For http and https the client returns false, so the WebView loads these links itself and
        // they stay inside the page.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.com/terms"));
        assertFalse(client.shouldOverrideUrlLoading(web, "http://example.com/terms"));
        // Other schemes return true and are handed out as an ACTION_VIEW intent with the same URI,
        // read just below.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:someone@example.com"));
        Intent view = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("mailto:someone@example.com", view.getDataString());
        // The client shows the error description it is given as a toast.
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "https://example.com");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        // The close view finishes the policy screen.
        policy.findViewById(R.id.policyClose).performClick();
        assertTrue(policy.isFinishing());
    }
}
