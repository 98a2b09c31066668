/*
 * Tests the saved-pictures gallery screen against files written into the external
 * Pictures/SkyPhotoEditor folder. Each test first writes its files, then open() resets
 * TestSupport's file provider, builds and sets up the activity and idles so the recycler binds its
 * rows; rows are then fetched by adapter position through row(). The static
 * MyCreationActivity.savedPaths is read directly to check which files were listed and in what
 * order. Glide is torn down after every test so image loads from one test do not carry into the
 * next.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor;

import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.idle;
import static cytetra.skyfilter.skyphoto.editor.skyphotoeditor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.MyCreationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * My Creation lists the saved pictures and previews, shares and deletes them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationTest {
    /**
     * The same folder the files are written to; the last test relies on it not existing when a
     * test starts.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/SkyPhotoEditor");

    @After
    public void tearDownGlide() {
        // Glide keeps process-wide state and loads thumbnails asynchronously, so it is reset after
        // each test.
        Glide.tearDown();
    }

    private MyCreationActivity open() throws Exception {
        TestSupport.resetFileProvider();
        MyCreationActivity creation = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Idles the main looper so the recycler has bound its rows before row() is called.
        idle();
        return creation;
    }

    private static RecyclerView.ViewHolder row(MyCreationActivity creation, int position) {
        // Returns null for a position that is not laid out, so callers must have idled first.
        return creation.galleryRecycler.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void onlyTheSavedJpegsOverOneKilobyteAreListedNewestNameFirst() throws Exception {
        // Names are written out of order to check the sort, and note.png gets real JPEG content so
        // only its name can exclude it.
        for (String name : new String[]{"Sky_1.jpg", "Sky_3.jpg", "Sky_2.jpg", "note.png"}) {
            TestSupport.writeJpeg(new File(folder, name), 40, 40);
        }
        // Exactly 1024 zero bytes under a matching name: its exclusion shows the size rule is
        // strictly more than 1024 bytes, not 1024 or more.
        try (FileOutputStream small = new FileOutputStream(new File(folder, "Sky_4.jpg"))) {
            small.write(new byte[1024]);
        }
        MyCreationActivity creation = open();
        // Expected order Sky_3, Sky_2, Sky_1 shows the list sorted by name, descending; paths are
        // compared as the folder's string plus "/" and the name.
        assertEquals(Arrays.asList(folder + "/Sky_3.jpg", folder + "/Sky_2.jpg", folder + "/Sky_1.jpg"), MyCreationActivity.savedPaths);
        assertEquals(3, creation.galleryAdapter.getItemCount());
        assertEquals("Sky_3.jpg", ((TextView) row(creation, 0).itemView.findViewById(R.id.title)).getText().toString());
        ImageView thumb = row(creation, 0).itemView.findViewById(R.id.thumb);
        // Glide decodes the thumbnail off the main thread, so the test polls until the drawable
        // arrives.
        waitFor(() -> thumb.getDrawable() != null);
    }

    @Test
    public void aRowPreviewsSharesAndDeletesItsPicture() throws Exception {
        File only = TestSupport.writeJpeg(new File(folder, "Sky_1.jpg"), 40, 40);
        MyCreationActivity creation = open();
        // Tapping the thumbnail opens a preview dialog whose photo view also loads asynchronously.
        row(creation, 0).itemView.findViewById(R.id.thumb).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        waitFor(() -> ((ImageView) preview.findViewById(R.id.photo_view)).getDrawable() != null);
        preview.findViewById(R.id.tv_dialog_close).performClick();
        assertFalse(preview.isShowing());

        // The edit_button click starts an intent whose EXTRA_INTENT carries the picture as
        // EXTRA_STREAM, checked by the file name at the end of its path.
        row(creation, 0).itemView.findViewById(R.id.edit_button).performClick();
        Intent sent = shadowOf(creation).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("Sky_1.jpg"));

        // share_button opens a confirmation dialog: its No button must keep the file, and a second
        // open with Delete must remove it, empty the adapter and show the empty-list toast.
        row(creation, 0).itemView.findViewById(R.id.share_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_no).performClick();
        assertTrue(only.exists());
        row(creation, 0).itemView.findViewById(R.id.share_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_delete).performClick();
        assertFalse(only.exists());
        assertEquals(0, creation.galleryAdapter.getItemCount());
        assertEquals("No Photo Found..", ShadowToast.getTextOfLatestToast());

        // The back button finishes the screen.
        creation.findViewById(R.id.backButton).performClick();
        assertTrue(creation.isFinishing());
    }

    @Test
    public void withoutTheFolderTheListIsEmpty() throws Exception {
        // Guards the precondition: with no earlier files, the folder is absent and the list has no
        // rows rather than failing.
        assertFalse(folder.exists());
        assertEquals(0, open().galleryAdapter.getItemCount());
    }
}
