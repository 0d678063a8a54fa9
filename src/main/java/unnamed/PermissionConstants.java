package unnamed;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Static state through which the screens hand each other paths, bitmaps and stickers, and the
 * storage permissions the app asks for.
 */
public class PermissionConstants {
    /**
     * The asset folder (a category title) that the background and sticker pickers list.
     */
    public static String selectedSource;
    /**
     * What the background, cut and sticker screens hand back with RESULT_OK.
     */
    public static Bitmap resultBitmap;
    public static CustomSticker resultSticker;
    /**
     * The photo to cut, or the picture just saved.
     */
    public static String imagePath;
    public static List<RgbColor> temperatureColors = new ArrayList<>();
    public static String checkedPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The checked permission comes first, as the result handler reads the first grant.
     */
    public static String[] requestedPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Grid cells show their whole bitmap, scaled to fit.
     */
    public static void prepareView(ImageView imageView) {
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
