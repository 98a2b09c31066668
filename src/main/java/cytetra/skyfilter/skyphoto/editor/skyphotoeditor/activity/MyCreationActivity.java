/*
 * Lists the saved JPEG images in the app's folder under the shared Pictures directory and shows
 * them in a one-column grid. onCreate rebuilds the static savedPaths list and hands it to
 * FileListAdapter, which calls onShare, onPreview and onDelete with a position into that same
 * list. Preview and delete open dialogs whose buttons are handled by listener classes. The preview
 * close listener reaches its dialog through getPreviewDialog, while the delete and cancel
 * listeners receive the dialog directly.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.MyApplication;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;

import adapters.FileListAdapter;

import common.AppConstants;

import app.editor.listeners.MyCreationCloseListener;
import app.editor.listeners.MyCreationDismissListener;
import app.editor.listeners.DeletePhotoListener;
import app.editor.listeners.CancelDialogListener;

import utils.PathBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity implements FileListAdapter.FileActionListener {
    /**
     * Static and shared with the adapter; a callback's position only points at the right file
     * while the list keeps the order it was bound with.
     */
    public static ArrayList<String> savedPaths = new ArrayList<>();
    public RecyclerView galleryRecycler;
    public FileListAdapter galleryAdapter;
    public File saveFolder;
    public ImageView backButton;
    /**
     * Holds the open preview so MyCreationDismissListener can close it through getPreviewDialog;
     * each new preview replaces it.
     */
    public Dialog previewDialog;
    public Uri shareUri;

    public static Dialog getPreviewDialog(MyCreationActivity activity) {
        return activity.previewDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_creation);

        FrameLayout adContainer = findViewById(R.id.creationAdView);
        if (SplashActivity.splashConfig != null) {
            if (SplashActivity.splashConfig.extraAdsEnabled == 1) {
                MyApplication.loadBanner(this, adContainer, SplashActivity.splashConfig.creationBannerId);
            }
        }
        this.backButton = findViewById(R.id.backButton);
        this.backButton.setOnClickListener(new MyCreationCloseListener(this));

        // Cleared before listing so entries from an earlier visit are not duplicated in the static
        // list.
        savedPaths.clear();
        String saveDirOnCard = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_PICTURES + "/" + AppConstants.folderName + "/";

        this.saveFolder = new File(saveDirOnCard);
        if (!this.saveFolder.exists()) {
            // mkdir makes only the last folder level; if it fails, listFiles below returns null
            // and the empty branch runs.
            this.saveFolder.mkdir();
        }
        File folder = new File(PathBuilder.buildPath(new StringBuilder()
                .append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/")
                .append(Environment.DIRECTORY_PICTURES).append("/"), AppConstants.folderName, "/"));
        savedPaths.clear();

        File[] files = folder.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File file = new File(path);
                Log.d((PathBuilder.startBuilder("").append(file.length()).toString()), PathBuilder.startBuilder("").append(file.length()).toString());
                // Files of 1024 bytes or less are only logged and skipped. A larger file is kept
                // if its path contains .jpg or .jpeg anywhere, matched case-sensitively.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".jpeg")) {
                    savedPaths.add(path);
                }
                System.out.println(path);
            }
            // Sorting and then reversing gives descending path order, so the loop's backward walk
            // does not decide the order. For example, a.jpg, c.jpg and b.jpg end up as c.jpg,
            // b.jpg, a.jpg.
            Collections.sort(savedPaths);
            Collections.reverse(savedPaths);
        } else {
            System.out.println("Empty Folder");
        }


        this.galleryRecycler = findViewById(R.id.rv_gallery);
        this.galleryRecycler.setHasFixedSize(true);
        // A grid of one column lays the items out as a single vertical list.
        this.galleryRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        this.galleryAdapter = new FileListAdapter(this, this, savedPaths);
        this.galleryRecycler.setAdapter(this.galleryAdapter);

    }

    @Override
    public void onShare(int position) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        File photoFile = new File(savedPaths.get(position));

        // From API 23 up, a FileProvider content URI is shared; its authority is the package name
        // plus .provider and must match the provider the app declares. Older versions share the
        // raw file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.shareUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);
        } else {
            this.shareUri = Uri.fromFile(photoFile);
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, this.shareUri);
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    @Override
    public void onPreview(int position) {

        // A new dialog is built for each preview. requestWindowFeature must come before
        // setContentView, or the dialog throws.
        this.previewDialog = new Dialog(this, R.style.PauseDialog);
        this.previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.previewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.previewDialog.setContentView(R.layout.preview_dialog_layout);
        ImageView previewImage = this.previewDialog.findViewById(R.id.photo_view);
        // Glide loads the file path without its memory cache, so a file rewritten under the same
        // path is not served from memory.
        RequestBuilder imageLoader = Glide.with(this).load(savedPaths.get(position)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        imageLoader.into(previewImage);

        TextView dialogClose = this.previewDialog.findViewById(R.id.tv_dialog_close);
        dialogClose.setOnClickListener(new MyCreationDismissListener(this));

        this.previewDialog.show();
    }

    @Override
    public void onDelete(int position) {
        Dialog deleteDialog = new Dialog(this);
        deleteDialog.setContentView(R.layout.delete_dialog);
        // A transparent window, so only the layout's own background shows.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The delete listener receives the position and the dialog; the cancel listener needs only
        // the dialog so it can close it.
        deleteDialog.findViewById(R.id.tv_dialog_delete).setOnClickListener(new DeletePhotoListener(this, position, deleteDialog));
        deleteDialog.findViewById(R.id.tv_dialog_no).setOnClickListener(new CancelDialogListener(this, deleteDialog));
        deleteDialog.show();

    }
}
