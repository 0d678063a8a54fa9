package unnamed;

import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.ActivityFeather;

/**
 * Fades the picture's edges in by the slider's value in pixels, live. The value stays below half
 * the shorter side, as the mask is shrunk by it on every side.
 */
public class FeatherSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityFeather activity;

    public FeatherSeekBarListener(ActivityFeather activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int limit = Math.min(activity.bitmap.getWidth(), activity.bitmap.getHeight()) / 2 - 1;
        activity.blurStrength = Math.min(progress, limit);
        ActivityFeather.featheredBitmap = activity.featherBitmap(activity.bitmap, activity.blurStrength);
        activity.img.setImageBitmap(ActivityFeather.featheredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
