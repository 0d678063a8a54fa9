/*
 * Passes the eraser list and its tab to BrushTabClickListener, which shows them and hides the
 * other brush lists.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Shows the eraser sizes.
 */
public class BrushEraserTabClickListener extends BrushTabClickListener {
    public BrushEraserTabClickListener(EditImageActivity activity) {
        super(activity, activity.eraserList, activity.eraserTab);
    }
}
