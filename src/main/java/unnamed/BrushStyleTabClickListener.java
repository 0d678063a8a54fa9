/*
 * Passes the style list and its tab to BrushTabClickListener, which shows them and hides the other
 * brush lists.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Shows the brush styles.
 */
public class BrushStyleTabClickListener extends BrushTabClickListener {
    public BrushStyleTabClickListener(EditImageActivity activity) {
        super(activity, activity.styleList, activity.styleTab);
    }
}
