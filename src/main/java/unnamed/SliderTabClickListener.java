/*
 * Each click writes the label into the activity's seekValueText and walks the activity's four
 * adjustment sliders, showing the given one and hiding the rest. The saturation and temperature
 * subclasses just pass their own label and slider.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Shows one adjustment slider under its label and hides the other three, as
 * ContrastClickListener does for contrast.
 */
public class SliderTabClickListener implements View.OnClickListener {
    public final EditImageActivity activity;
    public final String label;
    public final SeekBar slider;

    public SliderTabClickListener(EditImageActivity activity, String label, SeekBar slider) {
        this.activity = activity;
        this.label = label;
        this.slider = slider;
    }

    @Override
    public void onClick(View v) {
        activity.seekValueText.setText(label);
        SeekBar[] sliders = {activity.brightnessSeekBar, activity.contrastSeekBar, activity.saturationSeekBar, activity.temperatureSeekBar};
        for (SeekBar other : sliders) {
            // Sliders are compared by reference, so a slider that is not one of the four leaves
            // all four hidden.
            other.setVisibility(other == slider ? View.VISIBLE : View.GONE);
        }
    }
}
