/*
 * Drives the photo editor in Robolectric on a solid-colour picture and checks the filter overlay
 * and the effect thumbnails. The @Before opens the editor through TestSupport. Each test taps a
 * tool, lets the main looper run so lists lay out, then clicks list items and reads back what the
 * edit and filter image views show. shownPixel samples the displayed bitmap, so an effect's result
 * can be judged by colour alone.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.Utils.HorizontalListView;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The photo editor's filters and effects.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FiltersEffectsTest {
    private ImageEditActivity editor;

    @Before
    public void open() {
        // Red 200, green 40, blue 40: the grayscale check later needs the channels to become
        // equal, and the last effect must lift green from 40 to over 200, so neither outcome can
        // come from the unchanged picture.
        editor = TestSupport.openPhotoEditor(Color.rgb(200, 40, 40));
    }

    private int shownPixel() {
        // Samples pixel (5, 5) of whatever bitmap the edit view shows at the moment; the source is
        // one solid colour, so any pixel stands for the whole picture. The cast fails if the view
        // holds anything other than a BitmapDrawable.
        return ((BitmapDrawable) editor.editImage.getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void aTappedFilterLiesOverThePictureAndTheSeekBarSetsItsStrength() {
        editor.findViewById(R.id.tool5).performClick();
        // Runs the main looper so the filter list lays out its children before they are counted
        // and located.
        idle();
        HorizontalListView list = editor.findViewById(R.id.filterList);
        assertEquals(3, list.getChildCount());
        View second = list.getChildAt(1);
        // A drag that starts and ends on the same point, 5 px inside the second child, serves as a
        // tap on that list item.
        TestSupport.drag(list, second.getLeft() + 5, 5, second.getLeft() + 5, 5);
        assertNotNull(editor.filterImage.getDrawable());
        assertEquals(ImageView.ScaleType.FIT_XY, editor.filterImage.getScaleType());
        ((SeekBar) editor.findViewById(R.id.intensitySeekBar)).setProgress(20);
        // Pins the seek bar's mapping at one point: progress 20 must give the filter image an
        // alpha of 150.
        assertEquals(150, editor.filterImage.getImageAlpha());
    }

    @Test
    public void theEffectThumbnailsAppearAndATappedEffectChangesThePicture() {
        assertEquals(4, editor.thumbAdapter.getItemCount());
        editor.findViewById(R.id.tool1).performClick();
        idle();
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, which is why
        // the looper is idled after opening the effect tool.
        View original = editor.thumbList.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(((ImageView) original.findViewById(R.id.swatch)).getDrawable());
        Bitmap before = ((BitmapDrawable) editor.editImage.getDrawable()).getBitmap();
        original.performClick();
        // assertSame checks identity: choosing item 0 must leave the very same Bitmap object on
        // screen, not an equal copy.
        assertSame(before, ((BitmapDrawable) editor.editImage.getDrawable()).getBitmap());

        editor.thumbList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Item 1 must make the picture gray, so all three channels of the sample come out equal.
        int gray = shownPixel();
        assertEquals(Color.red(gray), Color.green(gray));
        assertEquals(Color.green(gray), Color.blue(gray));
        editor.thumbList.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(Color.green(shownPixel()) > 200);
    }
}
