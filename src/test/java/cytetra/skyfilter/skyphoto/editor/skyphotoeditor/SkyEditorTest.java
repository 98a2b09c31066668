/*
 * Opens the sky editor on JPEGs written into the app's files directory, at 360dp wide and xhdpi,
 * which is 720 px of screen width. The @Before replaces the static splash config with a fresh one,
 * so ads stay off unless a test sets adsEnabled. open builds and sets up EditActivity with a file
 * URI as its data; showsImage compares a view's bitmap pixel by pixel with a decoded drawable
 * resource. Tests check the source bitmap's size, the style list and its seek bars, Apply, and the
 * failure paths.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import common.AppConstants;
import config.SplashConfig;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.EditActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

/**
 * The sky editor on a 720 px wide screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SkyEditorTest {
    private final File dir = RuntimeEnvironment.getApplication().getFilesDir();

    @Before
    public void noAds() {
        SplashActivity.splashConfig = new SplashConfig();
    }

    private static EditActivity open(File photo) {
        // The photo is passed as a file URI in the intent's data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).setData(Uri.fromFile(photo));
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    private static boolean showsImage(ImageView view, int drawableId) {
        // sameAs needs equal sizes and pixels, so the resource is decoded with the view's own
        // resources and therefore the same density.
        return ((BitmapDrawable) view.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(view.getResources(), drawableId));
    }

    @Test
    public void aLargePhotoIsScaledToTheScreenWidthAndASmallOneKeepsItsSize() throws Exception {
        // A 3000 by 2000 photo is scaled to the 720 px width with its ratio kept: 2000 * 720 /
        // 3000 = 480.
        EditActivity large = open(TestSupport.writeJpeg(new File(dir, "large.jpg"), 3000, 2000));
        assertEquals(720, large.sourceBitmap.getWidth());
        assertEquals(480, large.sourceBitmap.getHeight());
        assertTrue(((BitmapDrawable) large.photoView.getDrawable()).getBitmap().sameAs(large.sourceBitmap));
        // 400 px is narrower than the screen, so the photo is not enlarged.
        EditActivity small = open(TestSupport.writeJpeg(new File(dir, "small.jpg"), 400, 300));
        assertEquals(400, small.sourceBitmap.getWidth());
        assertEquals(300, small.sourceBitmap.getHeight());
    }

    @Test
    public void aTurnedPhotoIsTurnedUpright() throws Exception {
        File photo = TestSupport.writeJpeg(new File(dir, "turned.jpg"), 400, 300);
        ExifInterface exif = new ExifInterface(photo.getPath());
        // EXIF orientation "rotate 90" must swap the decoded size, turning 400 by 300 into 300 by
        // 400.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        EditActivity edit = open(photo);
        assertEquals(300, edit.sourceBitmap.getWidth());
        assertEquals(400, edit.sourceBitmap.getHeight());
    }

    @Test
    public void aTappedStyleShowsItsImagesAndApplyOpensThePhotoEditor() throws Exception {
        SplashActivity.splashConfig.adsEnabled = 1;
        EditActivity edit = open(TestSupport.writeJpeg(new File(dir, "photo.jpg"), 800, 600));
        idle();
        // 26 styles are listed, and the bottom bar stays hidden until one is chosen.
        assertEquals(26, edit.toolAdapter.getCount());
        assertEquals(View.GONE, edit.bottomBar.getVisibility());
        View third = edit.toolList.getChildAt(2);
        float x = third.getLeft() + third.getWidth() / 2f;
        // A zero-length drag at the centre of the third child, x = left + width / 2, selects index
        // 2.
        TestSupport.drag(edit.toolList, x, 10, x, 10);
        assertEquals(2, edit.toolAdapter.selectedIndex);
        assertTrue(showsImage(edit.topIcon, edit.tools.get(2).topImageRes));
        assertTrue(showsImage(edit.bottomIcon, edit.tools.get(2).bottomImageRes));
        assertEquals(View.VISIBLE, edit.bottomBar.getVisibility());

        // filterSeekBar drives the top icon's alpha and sizeSeekBar the bottom icon's, each taking
        // the progress value as it is.
        edit.filterSeekBar.setProgress(100);
        edit.sizeSeekBar.setProgress(40);
        assertEquals(100, edit.topIcon.getImageAlpha());
        assertEquals(40, edit.bottomIcon.getImageAlpha());

        // Idles so the frame container is laid out and has a size before Apply captures it.
        idle();
        edit.applyButton.performClick();
        // The captured image has the frame container's size.
        assertEquals(edit.frameContainer.getWidth(), AppConstants.capturedImage.getWidth());
        assertEquals(edit.frameContainer.getHeight(), AppConstants.capturedImage.getHeight());
        ShadowActivity.IntentForResult next = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ImageEditActivity.class.getName(), next.intent.getComponent().getClassName());
        // Request code 11 is the one whose result is fed back in the next test.
        assertEquals(11, next.requestCode);
        // Ads were enabled in this test, so Apply shows the interstitial once.
        assertEquals(1, edit.interstitialAd.showCount);
    }

    @Test
    public void aResultWithoutDataFinishesAndAFileThatIsNoImageShowsTheToast() throws Exception {
        EditActivity edit = open(TestSupport.writeJpeg(new File(dir, "photo.jpg"), 80, 60));
        // A cancelled result with null data finishes the editor.
        edit.onActivityResult(11, Activity.RESULT_CANCELED, null);
        assertTrue(edit.isFinishing());

        // Text under a .jpg name cannot be decoded, so sourceBitmap stays null, the activity
        // finishes and the size toast is shown.
        File text = new File(dir, "notes.jpg");
        try (FileWriter writer = new FileWriter(text)) {
            writer.write("not a picture");
        }
        EditActivity broken = open(text);
        assertNull(broken.sourceBitmap);
        assertTrue(broken.isFinishing());
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
    }
}
