/*
 * Brightness slider: adjust passes the raw progress to the activity's applyBrightnessFilter, and
 * the base class stores and shows the returned bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Brightness: 255 leaves the photo as it is.
 */
public class BrightnessSeekBarListener extends AdjustmentSeekBarListener {
    public BrightnessSeekBarListener(EditImageActivity activity) {
        super(activity);
    }

    @Override
    public Bitmap adjust(int progress) {
        return activity.applyBrightnessFilter(progress);
    }
}
