package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Opens or closes the magic brush strip; an open strip turns the brush on.
 */
public class ArtClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public ArtClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleMagicPanel();
        if (activity.magicRecycler.getVisibility() == View.VISIBLE && activity.magicBrushView != null) {
            activity.magicBrushView.setIsTouch("true");
        }
    }
}
