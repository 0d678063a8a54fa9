/*
 * Runs three steps in order: it closes MainActivity's ad dialog, opens the gallery directly, and
 * then shows the activity's interstitial ad.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MainActivity;

public class GalleryAfterAdRunnable implements Runnable {
    public final MainActivity activity;

    public GalleryAfterAdRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adDialog.dismiss();
        this.activity.launchGallery();
        this.activity.interstitialAd.show();
    }
}
