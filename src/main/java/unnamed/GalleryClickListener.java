/*
 * Forwards a tap to the editor activity's openGallery. The tapped view is not used, and the
 * listener keeps no state of its own.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Picks a background photo from the gallery.
 */
public class GalleryClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public GalleryClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openGallery();
    }
}
