package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Switches to zoom: drags and pinches move the photo.
 */
public class ZoomClickListener implements View.OnClickListener {
    public final EraserActivity activity;

    public ZoomClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onZoomClicked();
    }
}
