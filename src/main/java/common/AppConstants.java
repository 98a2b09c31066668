package common;

import android.graphics.Bitmap;

/**
 * Values shared by the screens.
 */
public final class AppConstants {
    /**
     * The frame that the sky editor captured, shown by the photo editor.
     */
    public static Bitmap capturedImage;
    public static Bitmap placeholderBitmap;
    /**
     * The folder under Pictures that saved photos go to.
     */
    public static String folderName = "SkyPhotoEditor";
    /**
     * Font asset path of a new text.
     */
    public static final String DEFAULT_FONT = "fonts/DejaVuSans.ttf";
}
