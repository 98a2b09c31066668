/*
 * Robolectric tests, with native graphics and a fixed 360 by 640 dp xhdpi screen, for the photo
 * editor's text tool. Each test opens ImageEditActivity on a transparent captured picture. The
 * helpers work together: tap clicks a view by id, pickFromList lays out the list before clicking a
 * row, and typeAndSave sets the input and presses save. The tests step through the text, colour,
 * font and style panels, then check the CollageTextView added to collageContainer. They also check
 * that tapping that view reloads the panel so the same view can be edited in place.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ColorSwatchAdapter;
import adapters.FontAdapter;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;
import views.CollageTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The photo editor's text tool: type, style and place a text, and edit it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextToolTest {
    private ImageEditActivity editor;

    @Before
    public void open() {
        editor = TestSupport.openPhotoEditor(Color.TRANSPARENT);
    }

    private void tap(int id) {
        editor.findViewById(id).performClick();
    }

    private void pickFromList(int position) {
        // The colour and font buttons change the list's adapter. Idling lets the list lay out,
        // since findViewHolderForAdapterPosition returns null for a row that has not been bound.
        idle();
        RecyclerView list = editor.recyclerView;
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void typeAndSave(String text) {
        editor.textInput.setText(text);
        // Runs any work posted after the text change before save reads the input.
        idle();
        tap(R.id.saveTextButton);
    }

    @Test
    public void aStyledTextIsPlacedOnThePictureAndEditingItReplacesIt() {
        tap(R.id.tool2);
        assertEquals(View.VISIBLE, editor.textPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.optionPanel.getVisibility());
        assertEquals(View.GONE, editor.toolBar.getVisibility());
        assertEquals("", editor.textView.getText().toString());
        editor.textInput.setText("Hello");
        // Typing is mirrored into the preview textView at once.
        assertEquals("Hello", editor.textView.getText().toString());

        tap(R.id.colorButton);
        assertTrue(editor.recyclerView.getAdapter() instanceof ColorSwatchAdapter);
        pickFromList(2);
        // colorList holds strings in Color.parseColor form, and the picked swatch at position 2
        // sets the preview to that entry.
        assertEquals(Color.parseColor(editor.colorList[2]), editor.textView.getCurrentTextColor());
        Typeface typeface = editor.textView.getTypeface();
        tap(R.id.fontButton);
        assertTrue(editor.recyclerView.getAdapter() instanceof FontAdapter);
        pickFromList(1);
        assertEquals(editor.fontNames[1], editor.textFont);
        // A new Typeface object on the preview shows that the picked font was applied.
        assertNotSame(typeface, editor.textView.getTypeface());

        tap(R.id.styleButton);
        assertEquals(View.VISIBLE, editor.editPanel.getVisibility());
        tap(R.id.alignButton);
        assertEquals(2, editor.alignButton.getTag());
        tap(R.id.alignButton);
        tap(R.id.alignButton);
        // Tracing the tag: one tap gives 2, and two more give 1, so the align control steps
        // through more than two values.
        assertEquals(1, editor.alignButton.getTag());
        tap(R.id.curveButton);
        // Curve sets the circle tag to 1. The align tap after it moves align from 1 to 2, the
        // value the saved text must carry.
        assertEquals(1, editor.circleButton.getTag());
        tap(R.id.alignButton);
        tap(R.id.closeStyleButton);
        assertEquals(View.GONE, editor.editPanel.getVisibility());

        typeAndSave("Hello");
        // One save adds exactly one view to the container.
        assertEquals(1, editor.collageContainer.getChildCount());
        CollageTextView text = (CollageTextView) editor.collageContainer.getChildAt(0);
        assertEquals("Hello", text.text);
        assertEquals(editor.colorList[2], text.color);
        assertEquals(editor.fontNames[1], text.font);
        // The saved view keeps the align and circle values chosen in the style panel.
        assertEquals(2, text.align);
        assertEquals(1, text.circle);
        assertEquals(View.GONE, editor.textPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.toolBar.getVisibility());

        // Clicking the placed text reopens the panel, loaded with that text's values.
        text.performClick();
        assertEquals(View.VISIBLE, editor.textPanel.getVisibility());
        assertEquals("Hello", editor.textInput.getText().toString());
        assertEquals(2, editor.alignButton.getTag());
        assertEquals(1, editor.circleButton.getTag());
        assertEquals(Color.parseColor(editor.colorList[2]), editor.textView.getCurrentTextColor());
        typeAndSave("Bye");
        // Saving again updates the same view rather than adding a second one.
        assertEquals(1, editor.collageContainer.getChildCount());
        assertEquals("Bye", text.text);
    }

    @Test
    public void anEmptyTextAddsNothingAndATouchOnThePictureClosesTheEditor() {
        tap(R.id.tool2);
        // An empty text adds nothing, but save still closes the panel.
        typeAndSave("");
        assertEquals(0, editor.collageContainer.getChildCount());
        assertEquals(View.GONE, editor.textPanel.getVisibility());

        tap(R.id.tool2);
        editor.textInput.setText("Kept");
        // Hide closes only the text panel; the option panel stays until the picture is touched.
        tap(R.id.hideTextButton);
        assertEquals(View.GONE, editor.textPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.optionPanel.getVisibility());
        // A drag that starts and ends at the same point acts as a tap on the canvas.
        TestSupport.drag(editor.canvas, 10, 10, 10, 10);
        assertEquals(View.VISIBLE, editor.toolBar.getVisibility());
        assertEquals(View.GONE, editor.optionPanel.getVisibility());
        // The hidden text was never saved, so nothing is added.
        assertEquals(0, editor.collageContainer.getChildCount());
    }
}
