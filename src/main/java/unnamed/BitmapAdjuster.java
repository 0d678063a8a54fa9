/*
 * Contract that takes a bitmap and one float value and returns an adjusted bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapAdjuster {
    Bitmap adjust(Bitmap sourceBitmap, float value);
}
