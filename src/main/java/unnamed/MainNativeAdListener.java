/*
 * Handles the home screen's native ad callbacks. Only onError acts: it logs the message and code
 * and hides the activity's bottom view. Loading, media, clicks and impressions do nothing here.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.MainActivity;

/**
 * Native ad callbacks for the home screen: with no ad to show, the ad area goes away.
 */
public class MainNativeAdListener implements NativeAdListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Native Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
        // GONE rather than INVISIBLE, so the empty ad area gives its space back to the layout.
        activity.bottom.setVisibility(View.GONE);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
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
