/*
 * Copies the seek bar's progress into the eraser activity's offsetValue and asks the activity to
 * update the brush. This runs on every change, from the user or from code; LassoSeekListener
 * reuses it unchanged.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * How far above the finger the brush works, 0 to 350 pixels.
 */
public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EraserActivity activity;

    public OffsetSeekListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.offsetValue = progress;
        // The offset is stored before this call, so the brush refresh runs after the new value is
        // in place.
        activity.updateBrushSize();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
