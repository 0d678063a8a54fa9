package unnamed;

import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

public class SmoothSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EraserActivity activity;

    public SmoothSeekListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Offset by one so the edge blur radius is never below 1; for example, progress 0 gives 1
        // and progress 10 gives 11.
        activity.blurRadius = progress + 1;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
