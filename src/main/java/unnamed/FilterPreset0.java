package unnamed;

import android.content.Context;

/**
 * The image as it is.
 */
public class FilterPreset0 extends ImageFilter {
    public FilterPreset0(Context context) {
        // The identity matrix changes nothing.
    }
}
