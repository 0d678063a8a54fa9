/*
 * Forwards a click on the repair control to the eraser activity's onRestoreClicked, which switches
 * the mode; this listener keeps no state of its own.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Switches to repair: the brush paints the original back.
 */
public class RestoreClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public RestoreClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRestoreClicked();
    }
}
