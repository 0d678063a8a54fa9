/*
 * Labels the slider area "Temperature" and passes temperatureSeekBar, so SliderTabClickListener
 * shows it and hides the other three sliders.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Shows only the temperature slider.
 */
public class TemperatureClickListener extends SliderTabClickListener {
    public TemperatureClickListener(EditImageActivity activity) {
        super(activity, "Temperature", activity.temperatureSeekBar);
    }
}
