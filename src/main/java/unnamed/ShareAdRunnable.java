package unnamed;

import android.content.Intent;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.ShareActivity;

/**
 * After the ad dialog: opens the share screen on the saved picture and shows the interstitial.
 */
public class ShareAdRunnable implements Runnable {
    public final EditImageActivity activity;

    public ShareAdRunnable(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        activity.startActivity(new Intent(activity.getApplicationContext(), ShareActivity.class));
        activity.interstitialAd.show();
    }
}
