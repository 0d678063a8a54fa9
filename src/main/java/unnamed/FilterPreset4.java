package unnamed;

import android.content.Context;

/**
 * Cool: less red, more blue.
 */
public class FilterPreset4 extends ImageFilter {
    public FilterPreset4(Context context) {
        colorMatrix.setScale(0.8f, 1.0f, 1.15f, 1.0f);
    }
}
