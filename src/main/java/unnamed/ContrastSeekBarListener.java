/*
 * Maps a contrast slider position to the editor's contrast-filtered bitmap by passing the value to
 * applyContrastFilter.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Contrast: 255 leaves the photo as it is.
 */
public class ContrastSeekBarListener extends AdjustmentSeekBarListener {
    public ContrastSeekBarListener(EditImageActivity activity) {
        super(activity);
    }

    @Override
    public Bitmap adjust(int progress) {
        // The progress goes through unchanged, so 255 stays neutral.
        return activity.applyContrastFilter(progress);
    }
}
