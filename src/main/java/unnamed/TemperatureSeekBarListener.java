package unnamed;

import android.graphics.Bitmap;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Colour temperature: an index into the editor's temperature colours, 18 (white) leaves the photo as it is.
 */
public class TemperatureSeekBarListener extends AdjustmentSeekBarListener {
    public TemperatureSeekBarListener(EditImageActivity activity) {
        super(activity);
    }

    @Override
    public Bitmap adjust(int progress) {
        return activity.applyTintFilter(progress);
    }
}
