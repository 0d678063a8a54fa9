/*
 * Saturation zero turns each pixel into its luminance grey.
 */
package unnamed;

import android.content.Context;

/**
 * Grey: colour removed.
 */
public class FilterPreset1 extends ImageFilter {
    public FilterPreset1(Context context) {
        colorMatrix.setSaturation(0.0f);
    }
}
