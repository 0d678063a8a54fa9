/*
 * Forwards a click on the redo control to the eraser activity's onRedoClicked, which does the
 * work; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Puts back the last stroke taken back.
 */
public class RedoClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public RedoClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRedoClicked();
    }
}
