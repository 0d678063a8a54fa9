package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.ActivityFeather;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Hands the feathered picture (ActivityFeather.featheredBitmap) to the editor: at once, or, when
 * an ad is loaded, after two seconds of the ad dialog and then with the ad shown.
 */
public class FeatherSaveClickListener implements View.OnClickListener, Runnable {
    public final ActivityFeather activity;

    public FeatherSaveClickListener(ActivityFeather activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.interstitialAd.isAdLoaded()) {
            activity.showAdDialog();
            new Handler().postDelayed(this, 2000L);
        } else {
            openEditor();
        }
    }

    public final void openEditor() {
        activity.startActivity(new Intent(activity, EditImageActivity.class));
    }

    @Override
    public void run() {
        activity.adDialog.dismiss();
        openEditor();
        activity.interstitialAd.show();
    }
}
