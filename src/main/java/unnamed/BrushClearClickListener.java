/*
 * Clear button for the paint layer: each tap calls clear on the activity's stickerOverlayView,
 * with no confirmation step and nothing else changed here.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Wipes every brush stroke.
 */
public class BrushClearClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public BrushClearClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerOverlayView.clear();
    }
}
