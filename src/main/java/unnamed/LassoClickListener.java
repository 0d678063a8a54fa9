package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Switches to the lasso: a drawn loop keeps only what it encloses.
 */
public class LassoClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public LassoClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onLassoClicked();
    }
}
