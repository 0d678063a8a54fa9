/*
 * Interstitial ad callbacks for the feather activity. After each dismissal it asks the activity's
 * interstitial ad to load again, and it logs errors with their message and code. The other events
 * do nothing.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.ActivityFeather;

public class FeatherInterstitialListener implements InterstitialAdListener
{
    public final ActivityFeather activity;

    public FeatherInterstitialListener(ActivityFeather featherText) {
        this.activity = featherText;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // This reloads the same ad object the activity holds, so that field must be set before any
        // dismissal is reported.
        this.activity.interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The log line joins the error message and the numeric code with a space.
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
