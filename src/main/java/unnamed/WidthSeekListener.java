/*
 * Turns progress into the eraser's brushSize by adding 20, then refreshes the brush radius and the
 * stroke indicator.
 */
package unnamed;

import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * The brush width, 20 to 120 pixels, previewed beside the bar.
 */
public class WidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EraserActivity activity;

    public WidthSeekListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives 20 and progress 100 gives 120; the size is set before both calls below,
        // so each call runs after the new width is stored.
        activity.brushSize = progress + 20f;
        activity.updateBrushRadius();
        // The indicator receives the size truncated to an int.
        activity.setStrokeIndicator((int) activity.brushSize, 1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
