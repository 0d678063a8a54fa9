package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Saves the cut-out and opens the feather screen on it.
 */
public class ShareClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public ShareClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShareClicked();
    }
}
