/*
 * Receives banner ad events for ImageCutActivity and acts only on errors, writing the ad error's
 * message and code to the error log. The load, click and impression callbacks do nothing.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.ImageCutActivity;

public class CutBannerAdListener implements AdListener {
    public final ImageCutActivity activity;

    public CutBannerAdListener(ImageCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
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
