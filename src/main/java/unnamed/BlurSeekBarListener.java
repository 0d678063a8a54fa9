/*
 * Slider handler for background blur: each change rebuilds the background drawable from
 * backgroundBitmap through applyBlur. When backgroundBitmap is null the slider does nothing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Blurs a picture background by progress / 10 pixels; a plain colour has nothing to blur.
 */
public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public BlurSeekBarListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.backgroundBitmap != null) {
            // The result is not stored back into backgroundBitmap, so blurs never stack and moving
            // the slider down lowers the blur.
            activity.backgroundImageView.setBackground(new BitmapDrawable(activity.getResources(),
                    activity.applyBlur(activity.backgroundBitmap, progress)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
