/*
 * Hands the base panel toggle the editor's hdrPanel as its target view.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Opens or closes the adjustment sliders.
 */
public class HdrClickListener extends PanelToggleClickListener {
    public HdrClickListener(EditImageActivity activity) {
        super(activity, activity.hdrPanel);
    }
}
