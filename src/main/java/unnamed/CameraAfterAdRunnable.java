/*
 * Runs three steps in order: it closes MainActivity's ad dialog, opens the camera directly, and
 * then shows the activity's interstitial ad.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MainActivity;

public class CameraAfterAdRunnable implements Runnable {
    public final MainActivity activity;

    public CameraAfterAdRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adDialog.dismiss();
        this.activity.launchCamera();
        this.activity.interstitialAd.show();
    }
}
