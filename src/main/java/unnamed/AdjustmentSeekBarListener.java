/*
 * Base for sliders that rebuild the edited image on every change: a subclass turns progress into a
 * bitmap, and onProgressChanged stores it in filteredBitmap before showing it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * An adjustment slider: each move shows the photo adjusted to the slider's value, zoom kept.
 */
public abstract class AdjustmentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public AdjustmentSeekBarListener(EditImageActivity activity) {
        this.activity = activity;
    }

    public abstract Bitmap adjust(int progress);

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for changes made from code too, since fromUser is not checked.
        activity.filteredBitmap = adjust(progress);
        activity.filterView.setFilterProgress(activity.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
