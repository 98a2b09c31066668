/*
 * Exercises the photo editor's tool bar, sticker layer, back confirmation and save, with the
 * editor opened on a solid red captured picture. tap clicks a view by id; openPicker opens the
 * sticker tool and its add dialog, and pick clicks one item of a grid inside that dialog. Sticker
 * gestures are sent to the sticker container at points taken from StickerView.corners(), a flat
 * array of x,y pairs, so a drag can land on a sticker's body or on one of its corners. Save is
 * checked by decoding the written file and reading the intent the editor starts.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.StickerItemCallbacks;
import app.editor.listeners.StickerViewCallbacks;
import common.AppConstants;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ShareActivity;
import views.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The photo editor's tool bar, panels, stickers and Back, and Save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoEditorTest {
    private ImageEditActivity editor;

    @Before
    public void openWithACapturedPicture() {
        // Pure red lets the save test recognise untouched picture pixels by their channels.
        editor = TestSupport.openPhotoEditor(Color.RED);
    }

    private void tap(int id) {
        editor.findViewById(id).performClick();
    }

    private int labelColor(int tool) {
        // Tool numbers start at 1 while toolLabels is indexed from 0, so tool 1 reads index 0.
        return editor.toolLabels[tool - 1].getCurrentTextColor();
    }

    @Test
    public void eachToolMarksItselfAndOpensItsPanelAndResetClosesThem() {
        // The editor shows the captured Bitmap object itself, compared by identity.
        assertSame(AppConstants.capturedImage, ((BitmapDrawable) editor.editImage.getDrawable()).getBitmap());
        tap(R.id.tool1);
        assertEquals(View.VISIBLE, editor.effectPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.mainPanel.getVisibility());
        // For the effect tool the selected label takes selected_text_color while the others keep
        // tab_text_color.
        assertEquals(ContextCompat.getColor(editor, R.color.selected_text_color), labelColor(1));
        assertEquals(ContextCompat.getColor(editor, R.color.tab_text_color), labelColor(4));
        tap(R.id.tool4);
        assertEquals(View.VISIBLE, editor.stickerPanel.getVisibility());
        assertEquals(View.GONE, editor.effectPanel.getVisibility());
        tap(R.id.tool5);
        assertEquals(View.VISIBLE, editor.filterPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.toolPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.overlayView.getVisibility());
        // Tapping the overlay closes it together with the tool panel and the main panel.
        editor.overlayView.performClick();
        assertEquals(View.GONE, editor.overlayView.getVisibility());
        assertEquals(View.GONE, editor.toolPanel.getVisibility());
        assertEquals(View.GONE, editor.mainPanel.getVisibility());
        tap(R.id.tool1);
        // Switching from tool 1 to tool 3 closes the effect and main panels, and the labels now
        // use the tool_selected_color and tool_text_color pair instead.
        tap(R.id.tool3);
        assertEquals(View.GONE, editor.effectPanel.getVisibility());
        assertEquals(View.GONE, editor.mainPanel.getVisibility());
        assertEquals(ContextCompat.getColor(editor, R.color.tool_selected_color), labelColor(3));
        assertEquals(ContextCompat.getColor(editor, R.color.tool_text_color), labelColor(1));
    }

    private Dialog openPicker() {
        tap(R.id.tool4);
        tap(R.id.addStickerButton);
        // Idles so the dialog's grid lays out its rows before pick looks them up.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void pick(Dialog dialog, int grid, int position) {
        RecyclerView list = dialog.findViewById(grid);
        // Throws a NullPointerException if the position has not been laid out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aStickerIsPickedMovedBroughtToTheTopScaledAndDeleted() {
        Dialog dialog = openPicker();
        // Opening the picker hides the main panel.
        assertEquals(View.GONE, editor.mainPanel.getVisibility());
        pick(dialog, R.id.stickerGrid, 0);
        assertFalse(dialog.isShowing());
        // The second sticker is added directly rather than through the dialog; the newest sticker
        // becomes the one in edit and the earlier one leaves edit.
        editor.addSticker(ImageEditActivity.STICKERS[1]);
        idle();
        StickerView first = editor.stickers.get(0);
        StickerView second = editor.stickers.get(1);
        assertTrue(first.listener instanceof StickerItemCallbacks);
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);

        // Corner points 0 and 2, at indexes 0-1 and 4-5, lie opposite each other, so their average
        // is the sticker's centre.
        float[] c = second.corners();
        float x = (c[0] + c[4]) / 2;
        float y = (c[1] + c[5]) / 2;
        // Dragging from the centre by 150 px must shift the first corner by 150 px, within half a
        // pixel.
        TestSupport.drag(editor.stickerContainer, x, y, x + 150, y);
        assertEquals(c[0] + 150, second.corners()[0], 0.5);

        // The second sticker has moved 150 px away, so a tap at the old centre hits the first one;
        // it must move to the top of both the list and the container and take over the edit state.
        TestSupport.drag(editor.stickerContainer, x, y, x, y);
        assertSame(first, editor.stickers.get(1));
        assertSame(first, editor.stickerContainer.getChildAt(1));
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);

        c = first.corners();
        float width = c[2] - c[0];
        // Dragging corner point 2 outward by 40 px in each direction scales the sticker; the edge
        // from corner 0 to corner 1 is measured with hypot so any rotation does not matter.
        TestSupport.drag(editor.stickerContainer, c[4], c[5], c[4] + 40, c[5] + 40);
        c = first.corners();
        assertTrue(Math.hypot(c[2] - c[0], c[3] - c[1]) > width + 40);

        // A tap on corner point 0 deletes the sticker, leaving only the second one in both the
        // list and the container.
        TestSupport.drag(editor.stickerContainer, c[0], c[1], c[0], c[1]);
        assertEquals(1, editor.stickers.size());
        assertEquals(1, editor.stickerContainer.getChildCount());
        assertSame(second, editor.stickers.get(0));
    }

    @Test
    public void anOptionItemAddsItsTextOrStickerImage() {
        Dialog dialog = openPicker();
        // The text tab shows the options grid filled with TEXT_ITEMS, and a text item gives a
        // sticker with StickerViewCallbacks.
        dialog.findViewById(R.id.textTab).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.optionsGridPanel).getVisibility());
        assertArrayEquals(ImageEditActivity.TEXT_ITEMS, editor.optionsAdapter.paths);
        idle();
        pick(dialog, R.id.optionsGrid, 0);
        assertTrue(editor.stickers.get(0).listener instanceof StickerViewCallbacks);

        // Picking an item closes the dialog, so it is opened again for the style tab.
        dialog = openPicker();
        dialog.findViewById(R.id.styleTab).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.stickerGridPanel).getVisibility());
        assertArrayEquals(ImageEditActivity.STYLE_ITEMS, editor.optionsAdapter.paths);
        idle();
        pick(dialog, R.id.optionsGrid, 1);
        // A style item gives an image sticker with StickerItemCallbacks instead.
        assertTrue(editor.stickers.get(1).listener instanceof StickerItemCallbacks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        editor.findViewById(R.id.editBackButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The stay button only dismisses the dialog; the activity keeps running.
        dialog.findViewById(R.id.stayEditButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        // The system back key shows the same dialog, and the leave button finishes the editor.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.leaveButton).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesAJpegIntoTheFolderAndOpensTheShareScreen() {
        // A sticker is added so the test can check that saving takes it out of edit.
        editor.addSticker(ImageEditActivity.STICKERS[0]);
        idle();
        tap(R.id.saveButton);
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/" + AppConstants.folderName);
        File[] saved = folder.listFiles();
        // Exactly one file means the folder started empty and save wrote a single picture.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertTrue(saved[0].length() > 1024);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // width * 2 == height * 3 pins a 3:2 ratio, for example 600 by 400 gives 1200 on both
        // sides.
        assertEquals(picture.getWidth() * 2, picture.getHeight() * 3);
        for (int corner : new int[]{picture.getPixel(0, 0), picture.getPixel(0, picture.getHeight() - 1)}) {
            // The left corners must still be red, with bounds loose enough for JPEG compression,
            // so the sticker and any frame do not cover them.
            assertTrue(Color.red(corner) > 230 && Color.green(corner) < 25);
        }
        assertFalse(editor.stickers.get(0).inEdit);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the saved file's path as its data.
        assertEquals(saved[0].getPath(), share.getData().getPath());
    }
}
