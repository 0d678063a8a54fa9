/*
 * Maps the bar's progress to a fraction for the vignette view's feather on every change, from the
 * user or from code. The start and stop of tracking do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * The vignette's softness: how much of the oval, in hundredths, fades.
 */
public class SecondVignetteSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public SecondVignetteSeekBarListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 50 becomes 0.5f; the bar's maximum sets the top of the range.
        activity.vignetteView.setVignetteFeather(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
