/*
 * Passes every slider move straight to the editor's vignette view as its intensity. The touch
 * start and stop callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * The vignette's darkness, 0 to 255.
 */
public class FirstVignetteSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public FirstVignetteSeekBarListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so setting the bar's progress in code also changes the vignette.
        activity.vignetteView.setVignetteIntensity(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
