/*
 * Camera button handler: it keeps the editing activity and forwards each tap to its openCamera,
 * ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Takes a background photo with the camera.
 */
public class CameraClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public CameraClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openCamera();
    }
}
