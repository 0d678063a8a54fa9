package unnamed;

import android.content.Context;

/**
 * Warm: more red, less blue.
 */
public class FilterPreset3 extends ImageFilter {
    public FilterPreset3(Context context) {
        colorMatrix.setScale(1.15f, 1.0f, 0.8f, 1.0f);
    }
}
