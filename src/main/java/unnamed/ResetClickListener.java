/*
 * Forwards a click on the reset control to the eraser activity's showResetDialog; this listener
 * resets nothing itself and only opens the dialog.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Asks before bringing the original back.
 */
public class ResetClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public ResetClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showResetDialog();
    }
}
