/*
 * Tab handler whose work is all in SliderTabClickListener, which gets the label Brightness and the
 * brightness slider.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Shows only the brightness slider.
 */
public class BrightnessClickListener extends SliderTabClickListener {
    public BrightnessClickListener(EditImageActivity activity) {
        super(activity, "Brightness", activity.brightnessSeekBar);
    }
}
