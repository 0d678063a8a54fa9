/*
 * Mirrors both the working bitmap and the filtered bitmap, then shows the filtered one. The two
 * copies stay in step.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Mirrors the photo left to right, with any filter or adjustment on it.
 */
public class FlipClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public FlipClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.workingBitmap = activity.flipHorizontal(activity.workingBitmap);
        activity.filteredBitmap = activity.flipHorizontal(activity.filteredBitmap);
        // setFilterProgress keeps the view's current zoom and position.
        activity.filterView.setFilterProgress(activity.filteredBitmap);
    }
}
