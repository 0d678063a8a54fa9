/*
 * Forwards a click on the undo control to the eraser activity's onUndoClicked; the clicked view is
 * ignored and no state is kept here.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Takes back the last stroke.
 */
public class UndoClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public UndoClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onUndoClicked();
    }
}
