/*
 * Passes the colour list and its tab to BrushTabClickListener, which shows them and hides the
 * other brush lists.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Shows the brush colours.
 */
public class BrushColorTabClickListener extends BrushTabClickListener {
    public BrushColorTabClickListener(EditImageActivity activity) {
        super(activity, activity.colorList, activity.colorTab);
    }
}
