/*
 * Forwards a tap to the eraser activity's onFitClicked, which does the refit. The tapped view is
 * not used.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Fits the photo to the screen again.
 */
public class FitClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public FitClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFitClicked();
    }
}
