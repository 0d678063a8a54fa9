/*
 * Interstitial ad callbacks for the eraser screen. When the ad is dismissed, it loads the
 * activity's interstitial ad again so that a fresh one is ready. Errors are logged with their
 * message and code, and all other events are ignored.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

public class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {
    public final EraserActivity activity;

    public InterstitialAdListener(EraserActivity activity) {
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
