/*
 * Runs the photo editor screen. onCreate finds the views and wires each of the five tools, and
 * each text-panel button, to a listener object that is given this activity. The static accessors
 * below expose its views and state to code that holds only the activity. Stickers go into
 * stickerContainer, with at most one in edit mode. Text items are CollageTextViews in
 * collageContainer, built from the editor state: savedText, textColor, textFont and the Integer
 * tags of the align and curve buttons. saveImage draws the canvas view to a JPEG and passes it to
 * ShareActivity.
 */
package cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.Utils.HorizontalListView;

import adapters.FilterThumbAdapter;
import adapters.FontAdapter;
import adapters.ImageAdapter;
import adapters.ImageGridAdapter;

import app.editor.listeners.AdapterLayoutListener;
import app.editor.listeners.BackButtonListener;
import app.editor.listeners.CanvasTouchListener;
import app.editor.listeners.DismissDialogClickListener;
import app.editor.listeners.EditorCallbackHolder;
import app.editor.listeners.FilterItemClickListener;
import app.editor.listeners.ColorGridListener;
import app.editor.listeners.ThumbCallbackHolder;
import app.editor.listeners.FilterToolListener;
import app.editor.listeners.GridLayoutListener;
import app.editor.listeners.HideOverlayClickListener;
import app.editor.listeners.HideTextPanelListener;
import app.editor.listeners.StickerToolListener;
import app.editor.listeners.IntensitySeekBarListener;
import app.editor.listeners.PanelCloseListener;
import app.editor.listeners.PanelShowListener;
import app.editor.listeners.ResetToolsClickListener;
import app.editor.listeners.SaveTextListener;
import app.editor.listeners.EffectToolListener;
import app.editor.listeners.ShowStylePanelClickListener;
import app.editor.listeners.ShowTextPanelClickListener;
import app.editor.listeners.StickerItemCallbacks;
import app.editor.listeners.StickerOrTextSelectListener;
import app.editor.listeners.StickerSelectListener;
import app.editor.listeners.StickerViewCallbacks;
import app.editor.listeners.TextEditStartListener;
import app.editor.listeners.TextInputFocusListener;
import app.editor.listeners.TextPreviewWatcher;

import common.AppConstants;
import common.StickerTouchListener;

import media.DrawableItem;
import media.ImageHelper;

import views.CollageTextView;
import views.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Photo editor: shows the picture that the sky editor captured, with a bar of five tools
 * (effects, text, reset, stickers, filters), and saves the composed picture for sharing.
 */
public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Asset paths shown in the sticker dialog's grid, four to a row.
     */
    public static final String[] STICKERS = {"stickers/sticker_1.png", "stickers/sticker_2.png",
            "stickers/sticker_3.png", "stickers/sticker_4.png"};
    /**
     * The options grid in the sticker dialog starts with these items.
     */
    public static final String[] TEXT_ITEMS = {"items/text_1.png", "items/text_2.png"};
    /**
     * Handed out only through getStyleItems.
     */
    public static final String[] STYLE_ITEMS = {"items/sticker_style_1.png", "items/sticker_style_2.png"};

    /**
     * Filled in onCreate in tool bar order: 0 effects, 1 text, 2 reset, 3 stickers, 4 filters.
     */
    public ImageView[] toolIcons = new ImageView[5];
    /**
     * Same order as toolIcons.
     */
    public TextView[] toolLabels = new TextView[5];
    public View stickerPanel, effectPanel, filterPanel;
    public View mainPanel, toolPanel, editPanel, optionPanel, overlayView, toolBar;
    public View canvas;
    public ImageView editImage, filterImage;
    public FrameLayout stickerContainer, collageContainer;
    /**
     * placeSticker appends every sticker it adds, in the order they were added.
     */
    public ArrayList<StickerView> stickers = new ArrayList<>();
    /**
     * placeSticker takes the previous sticker out of edit before setting this one, and saveImage
     * takes it out of edit before drawing.
     */
    public StickerView currentSticker;
    /**
     * Replaced each time showStickerDialog runs.
     */
    public ImageGridAdapter optionsAdapter;
    /**
     * Set by onBackPressed; the leave button's branch in onClick dismisses it.
     */
    public Dialog backDialog;

    public View textPanel;
    public EditText textInput;
    public TextView textView;
    public RecyclerView recyclerView;
    public ImageView alignButton, circleButton;
    /**
     * Colour strings in the #RRGGBB form that Color.parseColor accepts.
     */
    public String[] colorList = {"#000000", "#FFFFFF", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#4CAF50", "#FFEB3B", "#FF9800", "#795548"};
    /**
     * Font asset paths that populateItems lists; the first is the default font.
     */
    public String[] fontNames = {AppConstants.DEFAULT_FONT, "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
    /**
     * New text items take this text; resetTextState clears it.
     */
    public String savedText = "";
    /**
     * Changed only by setTextStyle when it is given a non-empty colour.
     */
    public String textColor = "#000000";
    /**
     * Changed only by setTextStyle when it is given a non-empty font.
     */
    public String textFont = AppConstants.DEFAULT_FONT;

    /**
     * onCreate adds three items, each made from a pair of drawable resources, for the filter row's
     * ImageAdapter.
     */
    public ArrayList<DrawableItem> filterItems = new ArrayList<>();
    public RecyclerView thumbList;
    public FilterThumbAdapter thumbAdapter;
    /**
     * applySelectedEffect reads the name between "thumb_effect_" and the extension, so
     * "effects/thumb_effect_sepia.png" gives "sepia".
     */
    public String[] thumbNames = {"effects/thumb_original.png", "effects/thumb_effect_gray.png",
            "effects/thumb_effect_sepia.png", "effects/thumb_effect_invert.png"};
    /**
     * Must hold an asset path with an extension before applySelectedEffect runs.
     */
    public String selectedEffect;

    /**
     * Each tool accessor reads one slot of toolIcons or toolLabels in tool bar order, so
     * getToolIcon1 is the effects tool and getToolIcon3 is reset.
     */
    public static ImageView getToolIcon1(ImageEditActivity activity) {
        return activity.toolIcons[0];
    }

    public static ImageView getToolIcon2(ImageEditActivity activity) {
        return activity.toolIcons[1];
    }

    public static ImageView getToolIcon3(ImageEditActivity activity) {
        return activity.toolIcons[2];
    }

    public static ImageView getToolIcon4(ImageEditActivity activity) {
        return activity.toolIcons[3];
    }

    public static ImageView getToolIcon5(ImageEditActivity activity) {
        return activity.toolIcons[4];
    }

    public static TextView getToolLabel1(ImageEditActivity activity) {
        return activity.toolLabels[0];
    }

    public static TextView getToolLabel2(ImageEditActivity activity) {
        return activity.toolLabels[1];
    }

    public static TextView getToolLabel3(ImageEditActivity activity) {
        return activity.toolLabels[2];
    }

    public static TextView getToolLabel4(ImageEditActivity activity) {
        return activity.toolLabels[3];
    }

    public static TextView getToolLabel5(ImageEditActivity activity) {
        return activity.toolLabels[4];
    }

    public static View getStickerPanel(ImageEditActivity activity) {
        return activity.stickerPanel;
    }

    public static View getEffectPanel(ImageEditActivity activity) {
        return activity.effectPanel;
    }

    public static View getFilterPanel(ImageEditActivity activity) {
        return activity.filterPanel;
    }

    public static View getToolPanel(ImageEditActivity activity) {
        return activity.toolPanel;
    }

    public static View getEditPanel(ImageEditActivity activity) {
        return activity.editPanel;
    }

    public static View getOptionPanel(ImageEditActivity activity) {
        return activity.optionPanel;
    }

    public static View getOverlayView(ImageEditActivity activity) {
        return activity.overlayView;
    }

    public static ImageView getFilterImageView(ImageEditActivity activity) {
        return activity.filterImage;
    }

    /**
     * Returns the same view as getFilterImageView: the strength slider acts on the filter image,
     * whose alpha applyIntensity sets.
     */
    public static ImageView getIntensityTarget(ImageEditActivity activity) {
        return activity.filterImage;
    }

    public static ImageGridAdapter getOptionsAdapter(ImageEditActivity activity) {
        return activity.optionsAdapter;
    }

    /**
     * The activity argument is not used; the shared static array is returned.
     */
    public static String[] getTextItems(ImageEditActivity activity) {
        return TEXT_ITEMS;
    }

    public static String[] getStyleItems(ImageEditActivity activity) {
        return STYLE_ITEMS;
    }

    public static ArrayList<StickerView> getStickers(ImageEditActivity activity) {
        return activity.stickers;
    }

    public static StickerView getCurrentSticker(ImageEditActivity activity) {
        return activity.currentSticker;
    }

    /**
     * Only replaces the reference; unlike placeSticker, it changes the edit mode of neither
     * sticker.
     */
    public static void setCurrentSticker(ImageEditActivity activity, StickerView sticker) {
        activity.currentSticker = sticker;
    }

    public static ImageView getAlignButton(ImageEditActivity activity) {
        return activity.alignButton;
    }

    public static ImageView getCircleButton(ImageEditActivity activity) {
        return activity.circleButton;
    }

    public static String getSavedText(ImageEditActivity activity) {
        return activity.savedText;
    }

    public static void setSavedText(ImageEditActivity activity, String text) {
        activity.savedText = text;
    }

    public static String getTextColor(ImageEditActivity activity) {
        return activity.textColor;
    }

    public static String getTextFont(ImageEditActivity activity) {
        return activity.textFont;
    }

    /**
     * Closes every tool panel and opens the panel area, for a tool that shows its panel next.
     */
    public static void resetToolState(ImageEditActivity activity) {
        selectThirdTool(activity);
        // Also hides the strength slider and the tapping layer that showCanvasTools opens.
        activity.toolPanel.setVisibility(View.GONE);
        activity.overlayView.setVisibility(View.GONE);
        activity.mainPanel.setVisibility(View.VISIBLE);
    }

    /**
     * The third tool, Reset, has no panel: all three tool panels close.
     */
    public static void selectThirdTool(ImageEditActivity activity) {
        activity.stickerPanel.setVisibility(View.GONE);
        activity.effectPanel.setVisibility(View.GONE);
        activity.filterPanel.setVisibility(View.GONE);
    }

    /**
     * Puts the tool bar back to its Reset state, as the Reset tool does.
     */
    public static void restoreEditor(ImageEditActivity activity) {
        // A new Reset listener is made for each call, and the tool bar is passed as the clicked
        // view.
        new ResetToolsClickListener(activity).onClick(activity.toolBar);
    }

    /**
     * A text item starts out centred on the picture, made from the editor's current text and
     * style; tapping it opens it in the editor again.
     */
    public static void addCollageBitmap(ImageEditActivity activity, Bitmap bitmap) {
        CollageTextView text = new CollageTextView(activity);
        text.setText(activity.savedText);
        text.setColor(activity.textColor);
        text.setFont(activity.textFont);
        // showAlign and showCurve must have set both tags first, since these casts unbox them.
        text.setAlign((Integer) activity.alignButton.getTag());
        text.setCircle((Integer) activity.circleButton.getTag());
        text.setBitmap(bitmap, true);
        // A drag moves the item; a tap without movement calls performClick, which reaches this
        // activity's onClick.
        text.setOnTouchListener(new StickerTouchListener());
        text.setOnClickListener(activity);
        // Gravity.CENTER in the FrameLayout parameters is what centres the item in the container.
        activity.collageContainer.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Forgets the saved text, and no text item stays open for editing.
     */
    public static void resetTextState(ImageEditActivity activity) {
        activity.savedText = "";
        // Only CollageTextView children are touched; any other view in the container is skipped.
        for (int i = 0; i < activity.collageContainer.getChildCount(); i++) {
            if (activity.collageContainer.getChildAt(i) instanceof CollageTextView) {
                ((CollageTextView) activity.collageContainer.getChildAt(i)).setEdit(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        int[] tools = {R.id.tool1, R.id.tool2, R.id.tool3, R.id.tool4, R.id.tool5};
        int[] icons = {R.id.toolIcon1, R.id.toolIcon2, R.id.toolIcon3, R.id.toolIcon4, R.id.toolIcon5};
        int[] labels = {R.id.toolLabel1, R.id.toolLabel2, R.id.toolLabel3, R.id.toolLabel4, R.id.toolLabel5};
        // Listeners are listed in the same order as the id arrays, so index i wires the listener
        // to tool i.
        View.OnClickListener[] toolListeners = {new EffectToolListener(this), new TextEditStartListener(this),
                new ResetToolsClickListener(this), new StickerToolListener(this), new FilterToolListener(this)};
        for (int i = 0; i < 5; i++) {
            findViewById(tools[i]).setOnClickListener(toolListeners[i]);
            this.toolIcons[i] = findViewById(icons[i]);
            this.toolLabels[i] = findViewById(labels[i]);
        }
        this.toolBar = findViewById(R.id.toolBar);
        this.stickerPanel = findViewById(R.id.stickerPanel);
        this.effectPanel = findViewById(R.id.effectPanel);
        this.filterPanel = findViewById(R.id.filterPanel);
        this.mainPanel = findViewById(R.id.mainPanel);
        this.toolPanel = findViewById(R.id.toolPanel);
        this.editPanel = findViewById(R.id.editPanel);
        this.optionPanel = findViewById(R.id.optionPanel);
        this.overlayView = findViewById(R.id.overlayView);
        // Tapping the layer that covers the picture while the slider shows runs
        // HideOverlayClickListener.
        this.overlayView.setOnClickListener(new HideOverlayClickListener(this));
        findViewById(R.id.editBackButton).setOnClickListener(new BackButtonListener(this));
        // Save and add-sticker taps go to this activity's onClick, which dispatches on the view
        // id.
        findViewById(R.id.saveButton).setOnClickListener(this);
        findViewById(R.id.addStickerButton).setOnClickListener(this);

        this.canvas = findViewById(R.id.canvas);
        this.canvas.setOnTouchListener(new CanvasTouchListener(this));
        this.editImage = findViewById(R.id.editImage);
        // The shared captured bitmap is shown as it is; applySelectedEffect later shows a filtered
        // copy and leaves the shared one unchanged.
        this.editImage.setImageBitmap(AppConstants.capturedImage);
        this.filterImage = findViewById(R.id.filterImage);
        this.stickerContainer = findViewById(R.id.stickerContainer);
        this.collageContainer = findViewById(R.id.collageContainer);

        // Text tool: the panel with the preview, the input and the list of colours or fonts, and
        // the option bar that stands in for the tool bar while a text is edited.
        this.textPanel = findViewById(R.id.textPanel);
        this.textView = findViewById(R.id.textPreview);
        this.textInput = findViewById(R.id.textInput);
        // Each change to the input is copied into textView.
        this.textInput.addTextChangedListener(new TextPreviewWatcher(this));
        this.recyclerView = findViewById(R.id.textRecycler);
        this.alignButton = findViewById(R.id.alignButton);
        // The align and curve buttons also go to onClick, which cycles their Integer tags.
        this.alignButton.setOnClickListener(this);
        this.circleButton = findViewById(R.id.curveButton);
        this.circleButton.setOnClickListener(this);
        findViewById(R.id.keyboardButton).setOnClickListener(new TextInputFocusListener(this));
        findViewById(R.id.colorButton).setOnClickListener(new ColorGridListener(this));
        findViewById(R.id.fontButton).setOnClickListener(new GridLayoutListener(this));
        findViewById(R.id.styleButton).setOnClickListener(new PanelShowListener(this));
        findViewById(R.id.closeStyleButton).setOnClickListener(new PanelCloseListener(this));
        findViewById(R.id.hideTextButton).setOnClickListener(new HideTextPanelListener(this));
        findViewById(R.id.saveTextButton).setOnClickListener(new SaveTextListener(this));

        // Filters: an overlay drawable over the picture, its strength set by the seek bar.
        this.filterItems.add(new DrawableItem(R.drawable.filter_thumb_warm, R.drawable.filter_warm));
        this.filterItems.add(new DrawableItem(R.drawable.filter_thumb_cool, R.drawable.filter_cool));
        this.filterItems.add(new DrawableItem(R.drawable.filter_thumb_rose, R.drawable.filter_rose));
        // The filter row is a HorizontalListView; a tap on an item goes to
        // FilterItemClickListener.
        HorizontalListView filterList = findViewById(R.id.filterList);
        filterList.setAdapter(new ImageAdapter(this, this.filterItems));
        filterList.setOnItemClickListener(new FilterItemClickListener(this));
        ((SeekBar) findViewById(R.id.intensitySeekBar)).setOnSeekBarChangeListener(new IntensitySeekBarListener(this));

        // Effects: the thumbnails are made once the list has been laid out.
        this.thumbList = findViewById(R.id.thumbList);
        this.thumbList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The listener runs after layout passes of the thumbnail list.
        this.thumbList.getViewTreeObserver().addOnGlobalLayoutListener(new AdapterLayoutListener(this));
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by id; text items have no id branch and are caught by the instanceof
        // test at the end.
        int id = v.getId();
        if (id == R.id.saveButton) {
            saveImage();
        } else if (id == R.id.addStickerButton) {
            restoreEditor(this);
            showStickerDialog();
        } else if (id == R.id.alignButton) {
            // Cycles the alignment through 1, 2 and 3: 1 % 3 + 1 is 2, 2 % 3 + 1 is 3, and 3 % 3 +
            // 1 is 1.
            showAlign((Integer) this.alignButton.getTag() % 3 + 1);
        } else if (id == R.id.curveButton) {
            // Toggles the curve between 0 and 1.
            showCurve(1 - (Integer) this.circleButton.getTag());
        } else if (id == R.id.leaveButton) {
            // The dialog is dismissed before the activity finishes.
            this.backDialog.dismiss();
            finish();
        } else if (v instanceof CollageTextView) {
            editText((CollageTextView) v);
        }
    }

    /**
     * The picker of stickers, with tabs that switch to the text and style items.
     */
    public void showStickerDialog() {
        // A new dialog is built on every call, so its grids and adapters are new too.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.sticker_dialog);
        RecyclerView stickerGrid = dialog.findViewById(R.id.stickerGrid);
        stickerGrid.setLayoutManager(new GridLayoutManager(this, 4));
        ImageGridAdapter stickerAdapter = new ImageGridAdapter(STICKERS, this);
        stickerAdapter.setListener(new StickerSelectListener(this, dialog));
        stickerGrid.setAdapter(stickerAdapter);

        RecyclerView optionsGrid = dialog.findViewById(R.id.optionsGrid);
        optionsGrid.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is kept in a field so that getOptionsAdapter can return it after the dialog
        // is built.
        this.optionsAdapter = new ImageGridAdapter(TEXT_ITEMS, this);
        this.optionsAdapter.setListener(new StickerOrTextSelectListener(this, dialog));
        optionsGrid.setAdapter(this.optionsAdapter);

        LinearLayout textTab = dialog.findViewById(R.id.textTab);
        LinearLayout styleTab = dialog.findViewById(R.id.styleTab);
        TextView textTabLabel = dialog.findViewById(R.id.textTabLabel);
        TextView styleTabLabel = dialog.findViewById(R.id.styleTabLabel);
        RelativeLayout stickerGridPanel = dialog.findViewById(R.id.stickerGridPanel);
        RelativeLayout optionsPanel = dialog.findViewById(R.id.optionsGridPanel);
        // Each tab listener gets the tabs, labels and panels it switches between.
        textTab.setOnClickListener(new ShowTextPanelClickListener(this, optionsPanel, textTab, textTabLabel, styleTabLabel, styleTab));
        styleTab.setOnClickListener(new ShowStylePanelClickListener(this, styleTab, textTab, styleTabLabel, textTabLabel, stickerGridPanel, optionsPanel));
        dialog.show();
    }

    /**
     * Adds a sticker from the dialog; it differs from addText only in the callbacks object that is
     * attached.
     */
    public void addSticker(String name) {
        StickerView sticker = new StickerView(this);
        sticker.setListener(new StickerItemCallbacks(this, sticker));
        placeSticker(sticker, name);
    }

    public void addText(String name) {
        StickerView sticker = new StickerView(this);
        sticker.setListener(new StickerViewCallbacks(this, sticker));
        placeSticker(sticker, name);
    }

    /**
     * The new sticker shows the named asset on top of the others and is the one in edit mode.
     */
    public void placeSticker(StickerView sticker, String name) {
        // The named asset is decoded through ImageHelper before the view is added.
        sticker.setBitmap(ImageHelper.decodeThumb(this, new int[]{400, 400}, name));
        // Each sticker fills the container, and FrameLayout draws later children on top.
        this.stickerContainer.addView(sticker, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.stickers.add(sticker);
        // The previous sticker leaves edit mode first, so only the newest one is in edit.
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
        this.currentSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * The panel area shows while one of the tool panels is open.
     */
    public void updateTools() {
        boolean open = this.stickerPanel.getVisibility() == View.VISIBLE || this.effectPanel.getVisibility() == View.VISIBLE
                || this.filterPanel.getVisibility() == View.VISIBLE;
        this.mainPanel.setVisibility(open ? View.VISIBLE : View.GONE);
        // The tapping layer follows the slider's visibility, so it shows exactly when the slider
        // shows.
        this.overlayView.setVisibility(this.toolPanel.getVisibility());
    }

    /**
     * The filter's strength slider, with a layer over the picture that closes it when tapped.
     */
    public void showCanvasTools() {
        this.toolPanel.setVisibility(View.VISIBLE);
        this.overlayView.setVisibility(View.VISIBLE);
    }

    public void applyIntensity(ImageView target, int alpha) {
        // setImageAlpha takes values from 0, fully transparent, to 255, fully opaque.
        target.setImageAlpha(alpha);
    }

    public void onThumbsLoaded() {
        // thumbAdapter must already be set when this runs; nothing in this class sets it.
        this.thumbAdapter.setListener(new ThumbCallbackHolder(this));
    }

    /**
     * Draws the captured picture again through the colour matrix that the effect's name gives.
     */
    public void applySelectedEffect() {
        // Worked example: "effects/thumb_effect_gray.png" gives "gray".
        // "effects/thumb_original.png" has no "thumb_effect_", so lastIndexOf returns -1 and the
        // start is 12. That gives "b_original", which matches no branch, so the identity matrix
        // redraws the picture unchanged.
        String name = this.selectedEffect.substring(this.selectedEffect.lastIndexOf("thumb_effect_") + 13,
                this.selectedEffect.lastIndexOf('.'));
        ColorMatrix matrix = new ColorMatrix();
        if (name.equals("gray")) {
            matrix.setSaturation(0);
        } else if (name.equals("sepia")) {
            matrix.setSaturation(0);
            // After greying, the fifth-column offsets add 40 to red and 20 to green and take 20
            // from blue, so a grey of 100 becomes (140, 120, 80).
            matrix.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
        } else if (name.equals("invert")) {
            // Each colour channel c becomes 255 - c; alpha is kept.
            matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        }
        // Always drawing from the captured picture means effects replace each other rather than
        // stacking.
        Bitmap source = AppConstants.capturedImage;
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        this.editImage.setImageBitmap(result);
    }

    /**
     * Sets the preview's colour and font; an empty part keeps the current one. No caller sets a
     * shadow, so the third part is accepted and left as it is.
     */
    public void setTextStyle(String color, String font, String shadow) {
        if (!color.isEmpty()) {
            this.textColor = color;
            this.textView.setTextColor(Color.parseColor(color));
        }
        if (!font.isEmpty()) {
            this.textFont = font;
            // The typeface is loaded from the app's assets on each call.
            this.textView.setTypeface(Typeface.createFromAsset(getAssets(), font));
        }
    }

    /**
     * While a text is edited, its option bar stands in for the tool bar.
     */
    public void setToolbarVisible(boolean visible) {
        // The tool bar and the option bar always get opposite visibilities.
        this.toolBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.optionPanel.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Puts the keyboard, the input and the style panel away.
     */
    public void resetLayout() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.textInput.getWindowToken(), 0);
        // The keyboard is hidden using the input's window token before the input itself is hidden.
        this.textInput.setVisibility(View.GONE);
        this.editPanel.setVisibility(View.GONE);
    }

    public void showPanel() {
        this.editPanel.setVisibility(View.VISIBLE);
    }

    public void closePanel() {
        this.editPanel.setVisibility(View.GONE);
    }

    /**
     * Lists the fonts, each in its own typeface.
     */
    public void populateItems() {
        // A new font adapter replaces whatever list the recycler showed before; picks go to
        // EditorCallbackHolder.
        FontAdapter adapter = new FontAdapter(this.fontNames, this);
        adapter.setListener(new EditorCallbackHolder(this));
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * Leaves the text editor without saving.
     */
    public void closeTextEditor() {
        // The panel is hidden, then the keyboard and input, then the tool bar comes back, and
        // finally savedText is cleared and every text item leaves edit.
        this.textPanel.setVisibility(View.GONE);
        resetLayout();
        setToolbarVisible(true);
        resetTextState(this);
    }

    /**
     * Opens a text item in the editor with its text and style; saving replaces it.
     */
    public void editText(CollageTextView text) {
        // The text tool's opening runs first, then the item is marked as the one being edited.
        new TextEditStartListener(this).onClick(text);
        text.setEdit(true);
        // Setting the input also fills the preview, through TextPreviewWatcher.
        this.textInput.setText(text.text);
        // The item's own colour and font are applied; an empty value would keep the editor's
        // current one.
        setTextStyle(text.color, text.font, "");
        showAlign(text.align);
        showCurve(text.circle);
    }

    /**
     * Alignment 1 is left, 2 centre and 3 right.
     */
    public void showAlign(int align) {
        // align must be 1 to 3, since it is used as an index after subtracting 1; for example, 2
        // selects the centre icon and CENTER_HORIZONTAL.
        int[] images = {R.drawable.ic_align_left, R.drawable.ic_align_center, R.drawable.ic_align_right};
        int[] gravities = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        this.alignButton.setTag(align);
        this.alignButton.setImageResource(images[align - 1]);
        this.textView.setGravity(gravities[align - 1]);
    }

    /**
     * Curve 0 is a straight text and 1 a curved one.
     */
    public void showCurve(int curve) {
        // The value is kept as an Integer tag, which onClick and addCollageBitmap read back.
        this.circleButton.setTag(curve);
        this.circleButton.setImageResource(curve == 0 ? R.drawable.ic_curve_text : R.drawable.ic_curve_text_on);
    }

    /**
     * Writes the composed picture as a JPEG into Pictures/<folderName>/ and opens the share
     * screen with it.
     */
    public void saveImage() {
        // The sticker in edit is taken out of edit before the canvas is drawn.
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
        // The bitmap is the size of the canvas view, and View.draw renders that view and
        // everything inside it.
        Bitmap bitmap = Bitmap.createBitmap(this.canvas.getWidth(), this.canvas.getHeight(), Bitmap.Config.ARGB_8888);
        this.canvas.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + AppConstants.folderName);
        // The result of mkdirs is not checked; if the folder is missing, opening the stream fails
        // with an IOException and the catch below handles it.
        folder.mkdirs();
        // The millisecond timestamp in the name keeps separate saves from sharing one file name.
        File file = new File(folder, "Sky_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream after JPEG compression at quality 95.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, "Couldn't save the picture", Toast.LENGTH_SHORT).show();
            // On failure, returning here keeps the share screen from opening.
            return;
        }
        // The saved file reaches ShareActivity as the intent's data Uri.
        startActivity(new Intent(this, ShareActivity.class).setData(Uri.fromFile(file)));
    }

    /**
     * Asks before leaving the editor.
     */
    @Override
    public void onBackPressed() {
        // super is not called, so Back only opens this dialog; each press builds a new dialog and
        // stores it in the field.
        this.backDialog = new Dialog(this);
        this.backDialog.setContentView(R.layout.leave_dialog);
        this.backDialog.findViewById(R.id.stayEditButton).setOnClickListener(new DismissDialogClickListener(this, this.backDialog));
        // The leave button goes to onClick, which dismisses backDialog and then finishes the
        // activity.
        this.backDialog.findViewById(R.id.leaveButton).setOnClickListener(this);
        this.backDialog.show();
    }
}
