package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import android.content.Context;

/**
 * Banner ad callbacks for any screen with a banner. Only errors are acted on, by logging their message and
 * code. Every other event is ignored.
 */
public class BannerAdListener implements com.facebook.ads.AdListener {
    public final Context activity;

    public BannerAdListener(Context activity) {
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
