/*
 * Click handler that switches the edit screen's slider area to contrast: it relabels the value
 * text, shows only the contrast bar, and hides the brightness, saturation and temperature bars.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

public class ContrastClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public ContrastClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.seekValueText.setText("Contrast");
        activity.brightnessSeekBar.setVisibility(View.GONE);
        activity.contrastSeekBar.setVisibility(View.VISIBLE);
        activity.saturationSeekBar.setVisibility(View.GONE);
        activity.temperatureSeekBar.setVisibility(View.GONE);
    }
}
