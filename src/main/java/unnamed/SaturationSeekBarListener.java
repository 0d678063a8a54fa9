package unnamed;

import android.graphics.Bitmap;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Saturation in hundredths: 100 leaves the photo as it is, 0 is grey.
 */
public class SaturationSeekBarListener extends AdjustmentSeekBarListener {
    public SaturationSeekBarListener(EditImageActivity activity) {
        super(activity);
    }

    @Override
    public Bitmap adjust(int progress) {
        return activity.applySaturationFilter(progress / 100f);
    }
}
