/*
 * Passes the size list and its tab to BrushTabClickListener, which shows them and hides the other
 * brush lists.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Shows the brush sizes.
 */
public class BrushSizeTabClickListener extends BrushTabClickListener {
    public BrushSizeTabClickListener(EditImageActivity activity) {
        super(activity, activity.sizeList, activity.sizeTab);
    }
}
