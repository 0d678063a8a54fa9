/*
 * Sets a contrast matrix that scales each colour channel by 1.4 around 127.5.
 */
package unnamed;

import android.content.Context;

/**
 * Contrast: channels stretched away from mid-grey.
 */
public class FilterPreset5 extends ImageFilter {
    public FilterPreset5(Context context) {
        // Example: 200 becomes 229 and 50 becomes 19; alpha is unchanged.
        colorMatrix.set(new float[]{
                1.4f, 0.0f, 0.0f, 0.0f, -51.0f,
                0.0f, 1.4f, 0.0f, 0.0f, -51.0f,
                0.0f, 0.0f, 1.4f, 0.0f, -51.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }
}
