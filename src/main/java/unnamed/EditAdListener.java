/*
 * Handles the editor's interstitial ad callbacks. Once an ad is dismissed, interstitialAd is asked
 * to load again, so a later show call, such as CutAdRunnable's, has an ad. Errors are logged with
 * message and code. The other callbacks do nothing.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * Interstitial callbacks for the editor: a closed ad makes room for the next, errors are logged.
 */
public class EditAdListener implements InterstitialAdListener {
    public final EditImageActivity activity;

    public EditAdListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only logs: no new load starts from this listener after an error.
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
