package unnamed;

import android.content.Intent;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.ImageCutActivity;

/**
 * After the ad dialog: opens the cut screen on the new photo and shows the interstitial.
 */
public class CutAdRunnable implements Runnable {
    public final EditImageActivity activity;

    public CutAdRunnable(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        PermissionConstants.imagePath = activity.tempPhotoFile.getPath();
        activity.startActivityForResult(new Intent(activity.getApplicationContext(), ImageCutActivity.class), 4);
        activity.interstitialAd.show();
    }
}
