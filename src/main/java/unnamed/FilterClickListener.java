/*
 * Hands the base panel toggle the editor's filterRecycler as its target view.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Opens or closes the filter strip.
 */
public class FilterClickListener extends PanelToggleClickListener {
    public FilterClickListener(EditImageActivity activity) {
        super(activity, activity.filterRecycler);
    }
}
