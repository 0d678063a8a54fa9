/*
 * Labels the slider area "Saturation" and passes the activity's saturationSeekBar as the one
 * slider to show.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Shows only the saturation slider.
 */
public class SaturationClickListener extends SliderTabClickListener {
    public SaturationClickListener(EditImageActivity activity) {
        super(activity, "Saturation", activity.saturationSeekBar);
    }
}
