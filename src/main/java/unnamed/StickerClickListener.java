/*
 * Gives PanelToggleClickListener the activity's stickerRecycler, so a click toggles that panel
 * against the others.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Opens or closes the sticker categories.
 */
public class StickerClickListener extends PanelToggleClickListener {
    public StickerClickListener(EditImageActivity activity) {
        super(activity, activity.stickerRecycler);
    }
}
