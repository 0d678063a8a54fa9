package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Switches to auto: a tap clears the similar colour around the cross-hair.
 */
public class TargetAreaClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public TargetAreaClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onTargetAreaClicked();
    }
}
