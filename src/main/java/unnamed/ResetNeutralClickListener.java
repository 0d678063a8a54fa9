/*
 * Handles one dialog button by dismissing the dialog it belongs to and leaving the image
 * untouched; the which argument is ignored because this listener serves a single button.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * "No" in the reset dialog: nothing is reset.
 */
public class ResetNeutralClickListener implements DialogInterface.OnClickListener {
    public final EraserActivity activity;

    public ResetNeutralClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
