/*
 * Builds a sepia matrix. postConcat makes the brown tint apply after the grey step, not before.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrix;

/**
 * Sepia: grey, then tinted brown.
 */
public class FilterPreset2 extends ImageFilter {
    public FilterPreset2(Context context) {
        colorMatrix.setSaturation(0.0f);
        // Example: mid-grey 128 becomes red 148, green 125.2 and blue 89.6; alpha is unchanged.
        colorMatrix.postConcat(new ColorMatrix(new float[]{
                1.0f, 0.0f, 0.0f, 0.0f, 20.0f,
                0.0f, 0.9f, 0.0f, 0.0f, 10.0f,
                0.0f, 0.0f, 0.7f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
    }
}
