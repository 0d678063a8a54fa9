/*
 * Runs once the ad dialog has had its time. It closes the dialog, then starts the feather activity
 * with the saved file in the intent data. It shows the activity's interstitial last.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.ActivityFeather;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

import java.io.File;

/**
 * After the ad dialog: opens the feather screen on the saved cut-out and shows the interstitial.
 */
public class OpenEditorRunnable implements Runnable {
    public final EraserActivity activity;
    public final File file;

    public OpenEditorRunnable(EraserActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        activity.adDialog.dismiss();
        Intent intent = new Intent(activity.getApplicationContext(), ActivityFeather.class);
        intent.setData(Uri.fromFile(file));
        activity.startActivity(intent);
        // Shown after the dialog is gone and the next screen has been started.
        activity.interstitialAd.show();
    }
}
