/*
 * Computes a bitmap's pixel memory as row stride times height.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageUtils {
    public static int getBitmapByteSize(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
