/*
 * Runs the sky-overlay editing screen. It decodes the photo named by the intent's data URI at
 * reduced size, fits it to the screen width and shows it under a top and a bottom overlay image,
 * which are chosen from a horizontal list of sky presets. Listener objects from another package
 * use the activity's public fields and static helpers to swap overlays, react to the two seek
 * bars, show the interstitial and render the container to a bitmap. onActivityResult feeds
 * pictures returned by other screens back into the overlays or into the shared sticker bitmap. The
 * views and their listeners are set up only when decoding succeeds.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity;

import ads.AdRequest;
import ads.Interstitial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.Utils.BaseActivity;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.Utils.HorizontalListView;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.MyApplication;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.splashnative.SplashActivity;

import adapters.ColorCircleAdapter;

import androidx.core.content.ContextCompat;

import media.DrawableItem;
import media.ImageHelper;

import common.StickerTouchListener;
import common.AppConstants;

import app.editor.listeners.EditAdListener;
import app.editor.listeners.EditItemClickListener;
import app.editor.listeners.AlphaSeekBarListener;
import app.editor.listeners.SecondAlphaSeekBarListener;
import app.editor.listeners.EditToImageListener;

import utils.PathBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EditActivity extends BaseActivity {

    /**
     * Static, so it keeps its value across instances of this screen. onCreate gives the first
     * sticker view the current value, and each request-code-12 result increments it before use.
     */
    public static int viewIdCounter;
    /**
     * Kept parallel to stickerIds: each sticker added pushes one id and one bitmap, so index i in
     * both lists describes the same sticker.
     */
    public ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    /**
     * The screen's width in pixels, set in onCreate; a wider photo is scaled down to it.
     */
    public int max_width;
    /**
     * Stays null when the splash config is missing or ads are off; both static ad helpers check
     * for null before touching it.
     */
    public Interstitial interstitialAd;
    public ArrayList<Integer> stickerIds = new ArrayList<>();
    public HorizontalListView toolList;
    public ColorCircleAdapter toolAdapter;
    /**
     * Sky presets, each pairing a thumbnail with a top and a bottom overlay. onCreate fills 26
     * entries before building the adapter, and entry 0 supplies the overlays shown at start.
     */
    public ArrayList<DrawableItem> tools;
    public FrameLayout frameContainer;
    public ImageView photoView, topIcon, bottomIcon;
    public ImageView stickerView;
    public ImageView applyButton;
    public Drawable topDrawable, bottomDrawable;
    /**
     * Last picture returned for request code 11; it replaces both overlay images.
     */
    public Bitmap pickedBitmap;
    public SeekBar filterSeekBar, sizeSeekBar;
    public LinearLayout bottomBar;
    /**
     * The decoded photo, scaled down to max_width when it is wider. It stays null when decoding
     * fails, in which case the screen finishes.
     */
    public Bitmap sourceBitmap;
    /**
     * Read from an intent extra, with a color resource as the default, and used to tint both
     * toolbar drawables.
     */
    public int toolbarWidgetColor;
    public String toolbarTitle;

    /**
     * Shows the ad only when it exists and has finished loading; otherwise the call does nothing,
     * so callers need not check first.
     */
    public static void showInterstitial(EditActivity editActivity) {
        if (editActivity.interstitialAd != null && editActivity.interstitialAd.isLoaded()) {
            editActivity.interstitialAd.impl.show();
        }
    }

    /**
     * Starts a load with a freshly built request on each call, and does nothing when ads are
     * disabled.
     */
    public static void loadInterstitial(EditActivity editActivity) {
        if (editActivity.interstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            editActivity.interstitialAd.impl.load(adRequest.payload);
        }
    }

    /**
     * Static entry point for the listener classes; see createBitmapFromView for the size rule.
     */
    public static Bitmap captureView(EditActivity editActivity, View view) {
        return editActivity.createBitmapFromView(view);
    }

    public static FrameLayout getFrameContainer(EditActivity editActivity) {
        return editActivity.frameContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);
        FrameLayout adContainer = findViewById(R.id.adView);
        // A null config means the splash data is absent; the screen then runs with no ads and
        // interstitialAd stays null.
        if (SplashActivity.splashConfig != null) {
            if (SplashActivity.splashConfig.adsEnabled == 1) {

                // The listener is attached before the first load, so events from that load reach
                // EditAdListener.
                interstitialAd = new Interstitial(this);
                interstitialAd.setAdUnitId(SplashActivity.splashConfig.editInterstitialId);

                interstitialAd.setAdListener(new EditAdListener(this));

                loadInterstitial(this);
                MyApplication.loadBanner(this, adContainer, SplashActivity.splashConfig.editBannerId);
            }
        }
        Intent intent = getIntent();
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources().getDisplayMetrics());
        intent.getIntExtra("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.toolbar_color));
        this.toolbarWidgetColor = intent.getIntExtra("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(this, R.color.toolbar_widget_color));
        this.toolbarTitle = intent.getStringExtra("com.yalantis.ucrop.UcropToolbarTitleText");
        // A missing or empty title extra falls back to the string resource.
        this.toolbarTitle = !TextUtils.isEmpty(this.toolbarTitle) ? this.toolbarTitle : getResources().getString(R.string.edit_title);

        this.tools = new ArrayList<>();
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_01, R.drawable.sky_top_01, R.drawable.sky_bottom_01, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_02, R.drawable.sky_top_02, R.drawable.sky_bottom_02, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_03, R.drawable.sky_top_03, R.drawable.sky_bottom_03, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_04, R.drawable.sky_top_04, R.drawable.sky_bottom_04, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_05, R.drawable.sky_top_05, R.drawable.sky_bottom_05, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_06, R.drawable.sky_top_06, R.drawable.sky_bottom_06, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_07, R.drawable.sky_top_07, R.drawable.sky_bottom_07, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_08, R.drawable.sky_top_08, R.drawable.sky_bottom_08, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_09, R.drawable.sky_top_09, R.drawable.sky_bottom_09, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_10, R.drawable.sky_top_10, R.drawable.sky_bottom_10, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_11, R.drawable.sky_top_11, R.drawable.sky_bottom_11, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_12, R.drawable.sky_top_12, R.drawable.sky_bottom_12, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_13, R.drawable.sky_top_11, R.drawable.sky_bottom_13, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_14, R.drawable.sky_top_14, R.drawable.sky_bottom_14, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_15, R.drawable.sky_top_15, R.drawable.sky_bottom_15, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_16, R.drawable.sky_top_16, R.drawable.sky_bottom_16, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_17, R.drawable.sky_top_17, R.drawable.sky_bottom_17, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_18, R.drawable.sky_top_18, R.drawable.sky_bottom_18, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_19, R.drawable.sky_top_19, R.drawable.sky_bottom_19, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_20, R.drawable.sky_top_20, R.drawable.sky_bottom_20, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_21, R.drawable.sky_top_21, R.drawable.sky_bottom_21, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_22, R.drawable.sky_top_22, R.drawable.sky_bottom_22, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_23, R.drawable.sky_top_23, R.drawable.sky_bottom_23, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_24, R.drawable.sky_top_24, R.drawable.sky_bottom_24, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_25, R.drawable.sky_top_25, R.drawable.sky_bottom_25, this.tools);
        PathBuilder.addDrawableItem(R.drawable.sky_thumb_26, R.drawable.sky_top_26, R.drawable.sky_bottom_26, this.tools);

        // Target bounds for decoding; either side above 1440 sends the photo through the sampled
        // path below.
        int[] sizes = {1440, 1440};
        // Requires the intent to carry a file-path URI; a null data URI throws here before any
        // decode.
        File file = new File(getIntent().getData().getPath());
        String file_path = file.getAbsolutePath();
        int reqWidth;
        int reqHeight;

        Bitmap bitmap = null;
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();

            // The first pass fills only outWidth and outHeight; no pixels are allocated and
            // decodeFile returns null.
            options.inJustDecodeBounds = true;
            options.inScaled = false;
            BitmapFactory.decodeFile(file_path, options);

            int bitmapWidth = options.outWidth;
            int bitmapHeight = options.outHeight;

            reqWidth = sizes[0];
            reqHeight = sizes[1];

            // Example: a 3000×2000 photo enters this branch, but its half height of 1000 is not
            // above 1440, so the loop never runs and the sample size stays 1.
            if (bitmapHeight > reqHeight || bitmapWidth > reqWidth) {
                final int halfWidth = bitmapWidth / 2;
                final int halfHeight = bitmapHeight / 2;

                int reqSample = 1;

                // Double the sample size while both halved dimensions still exceed the target
                while ((halfHeight / reqSample) > reqHeight
                        && (halfWidth / reqSample) > reqWidth) {
                    reqSample *= 2;
                }
                // Example: a 4000×3000 photo gives halves of 2000 and 1500. With sample 1 both
                // exceed 1440, so it becomes 2; then 1500/2=750 fails the test, and the image
                // decodes at 2000×1500.
                options.inSampleSize = reqSample;
                // The second pass must clear the bounds-only flag, or decodeFile would again
                // return no bitmap.
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(file_path, options);
                bitmap = ImageHelper.fixOrientation(bitmap, file_path);
            } else {
                // Photos within 1440 on both sides decode at full size.
                options.inSampleSize = 1;
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(file_path, options);
                bitmap = ImageHelper.fixOrientation(bitmap, file_path);
            }
        } catch (Exception e) {

        } catch (OutOfMemoryError e) {

        }
        // Any Exception or OutOfMemoryError during decoding is swallowed and leaves bitmap null.
        // OutOfMemoryError needs its own catch because it is an Error, not an Exception.
        this.sourceBitmap = bitmap;
        // Also null when the file is not a decodable image; the screen then closes.
        if (this.sourceBitmap == null) {
            try {
                // The toast is guarded so that a failure to show it cannot stop finish() from
                // running.
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // finish() does not end onCreate; only skipping the else branch keeps the view setup
            // off a null bitmap.
            finish();
        } else {

            max_width = getResources().getDisplayMetrics().widthPixels;
            // Scales to the screen width and keeps the aspect ratio with integer math. For
            // example, a 2000×1500 bitmap on a 1080-pixel-wide screen becomes 1080×810
            // (1500×1080/2000). Narrower photos are not enlarged.
            if (this.sourceBitmap.getWidth() > max_width) {
                this.sourceBitmap = ImageHelper.scaleBitmap(this.sourceBitmap, max_width,
                        (this.sourceBitmap.getHeight() * max_width) / this.sourceBitmap.getWidth());
            }

            this.topDrawable = ContextCompat.getDrawable(this, R.drawable.ic_toolbar_tint);
            // mutate() gives this drawable its own state, so the color filter does not tint other
            // drawables loaded from the same resource.
            this.topDrawable.mutate();
            this.topDrawable.setColorFilter(this.toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);

            // Loaded and mutated separately from the top drawable, so the two never share filter
            // state.
            this.bottomDrawable = ContextCompat.getDrawable(this, R.drawable.ic_toolbar_tint);
            this.bottomDrawable.mutate();
            this.bottomDrawable.setColorFilter(this.toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);

            // The first sticker view takes the counter as it stands, without incrementing it, and
            // shows the shared placeholder bitmap.
            this.stickerView = new ImageView(this);
            this.stickerView.setId(viewIdCounter);
            this.stickerIds.add(viewIdCounter);
            this.stickerBitmaps.add(AppConstants.placeholderBitmap);
            this.stickerView.setImageBitmap(AppConstants.placeholderBitmap);
            this.stickerView.setOnTouchListener(new StickerTouchListener());
            // These lookups run only after the bitmap check, so the view fields stay null when the
            // screen finishes early.
            this.frameContainer = findViewById(R.id.containerFrame);
            this.photoView = findViewById(R.id.mainImage);
            this.bottomIcon = findViewById(R.id.bottomIcon);
            this.topIcon = findViewById(R.id.topIcon);
            this.bottomBar = findViewById(R.id.BottomTools);

            this.photoView.setImageBitmap(this.sourceBitmap);

            this.toolList = findViewById(R.id.tool_list);
            this.toolAdapter = new ColorCircleAdapter(this, this.tools);
            this.toolList.setAdapter(this.toolAdapter);
            this.toolList.setOnItemClickListener(new EditItemClickListener(this));


            // Shows preset 0 as the starting overlays; tools cannot be empty here because it was
            // filled above.
            this.topIcon.setImageDrawable(getResources().getDrawable(this.tools.get(0).topImageRes));
            this.bottomIcon.setImageDrawable(getResources().getDrawable(this.tools.get(0).bottomImageRes));
            this.filterSeekBar = findViewById(R.id.filterSeekBar);
            this.filterSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
            this.sizeSeekBar = findViewById(R.id.sizeSeekBar);
            this.sizeSeekBar.setOnSeekBarChangeListener(new SecondAlphaSeekBarListener(this));

            this.applyButton = findViewById(R.id.ApplyButton);
            this.applyButton.setOnClickListener(new EditToImageListener(this));
        }
    }

    /**
     * Draws the view's current content into a new ARGB_8888 bitmap of the view's exact size. Call
     * it only after layout, because Bitmap.createBitmap throws on a zero width or height. Memory
     * is 4 bytes per pixel, for example about 3.5 MB for 1080×810.
     */
    public final Bitmap createBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 11 with an image replaces both overlay views with the picked picture and
        // returns, so none of the later branches run for it.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                this.pickedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());


                this.topIcon.setImageDrawable(null);
                this.topIcon.setImageBitmap(this.pickedBitmap);
                this.bottomIcon.setImageDrawable(null);
                this.bottomIcon.setImageBitmap(this.pickedBitmap);

                return;
            } catch (IOException e) {
                e.printStackTrace();
                // A failed read also returns and leaves the previous overlays in place.
                return;
            }
        }

        // Request code 111 swaps the shared placeholder bitmap that the next sticker view will
        // show; a failed read keeps the previous bitmap.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                AppConstants.placeholderBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e2) {
                e2.printStackTrace();
            }

        } else if (requestCode == 12) {
            // Request code 12 builds a new sticker view with the next counter value, shows the
            // current placeholder and records its id and bitmap in the parallel lists. It runs for
            // any result code.
            this.stickerView = new ImageView(this);
            viewIdCounter++;
            this.stickerView.setId(viewIdCounter);
            this.stickerIds.add(viewIdCounter);
            this.stickerView.setOnTouchListener(new StickerTouchListener());

            this.stickerView.setImageBitmap(AppConstants.placeholderBitmap);
            stickerBitmaps.add(AppConstants.placeholderBitmap);

        } else if (requestCode == 1111 || requestCode == 11) {
            // Codes 1111 and 11 close the screen with RESULT_OK. Code 11 reaches this point only
            // when its result was not OK or carried no data, because a successful 11 returned
            // earlier.
            setResult(RESULT_OK);
            finish();
        }
    }
}
