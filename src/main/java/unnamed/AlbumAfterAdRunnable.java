/*
 * Runs three steps in order: it closes MainActivity's ad dialog, starts MyAlbumActivity with an
 * explicit Intent, and then shows the interstitial ad.
 */
package unnamed;

import android.content.Intent;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MainActivity;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MyAlbumActivity;

public class AlbumAfterAdRunnable implements Runnable {
    public final MainActivity activity;

    public AlbumAfterAdRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.adDialog.dismiss();
        // The Intent's component is built from the application context, but startActivity is
        // called on the activity itself, so no new-task flag is needed.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MyAlbumActivity.class));
        this.activity.interstitialAd.show();
    }
}
