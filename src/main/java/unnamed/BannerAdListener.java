package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EraserActivity;

/**
 * Banner ad callbacks for EraserActivity. Only errors are acted on, by logging their message and
 * code. Every other event is ignored.
 */
public class BannerAdListener implements com.facebook.ads.AdListener {
    public final EraserActivity activity;

    public BannerAdListener(EraserActivity activity) {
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
