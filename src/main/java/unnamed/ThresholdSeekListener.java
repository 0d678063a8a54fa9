/*
 * Stores every progress change as the eraser's colorTolerance. When the bar is released, if a fill
 * is pending and the last stroke type is 6, it reverts that stroke and shows the loading view.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * The auto tool's colour tolerance; letting go re-runs the last fill with it.
 */
public class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EraserActivity activity;

    public ThresholdSeekListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.colorTolerance = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // isEmpty is checked first because lastElement throws NoSuchElementException on an empty
        // Vector.
        if (activity.applyPending && !activity.strokeTypes.isEmpty() && activity.strokeTypes.lastElement() == 6) {
            activity.revertRestoreStroke();
            activity.showLoadingAndHide();
        }
    }
}
