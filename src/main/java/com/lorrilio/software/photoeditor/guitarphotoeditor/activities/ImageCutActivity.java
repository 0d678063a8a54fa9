/*
 * Builds the crop screen in onCreate. The bottom banner row is shown and filled with an ad only
 * when a network is connected or connecting. The crop widget gets the decoded file. done copies
 * the cropped bitmap into the shared static slot and then finishes with RESULT_OK. onDestroy
 * releases the ad view when one was made.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.isseiaoki.simplecropview.CropImageView;
import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import unnamed.BannerAdListener;
import unnamed.PermissionConstants;

/**
 * Shows the photo at PermissionConstants.imagePath in a crop frame; Done hands the framed part
 * back in PermissionConstants.resultBitmap, back cancels.
 */
public class ImageCutActivity extends AppCompatActivity {
    public CropImageView cropImageView;
    public LinearLayout bannerBottom;
    public com.facebook.ads.AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cut);

        bannerBottom = findViewById(R.id.baannnerbottom);
        // Without a connection no ad is requested, and the row is set to GONE rather than
        // INVISIBLE, so it takes no space in the layout.
        if (isNetworkConnected()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }

        cropImageView = findViewById(R.id.cropImageView);
        // The file at the path held in the shared static field is decoded at full size, and the
        // crop frame then works on that bitmap.
        cropImageView.setImageBitmap(BitmapFactory.decodeFile(PermissionConstants.imagePath));
    }

    /**
     * The banner is made with the application context and the placement id from the string
     * resource, then added to banner_container inside the bottom row. The listener is attached
     * before loadAd so the load callbacks reach it.
     */
    public final void loadBannerAd() {
        adView = new com.facebook.ads.AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.setAdListener(new BannerAdListener(ImageCutActivity.this));
        adView.loadAd();
    }

    /**
     * Both connected and connecting count as online. getActiveNetworkInfo returns null when no
     * network is active, which is read as offline.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    public void done(View view) {
        // The bitmap is written to the static field before setResult and finish, so it is already
        // in place when the caller handles RESULT_OK.
        PermissionConstants.resultBitmap = cropImageView.getCroppedBitmap();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // adView stays null when onCreate found no network, so destroy runs only when an ad view
        // was built.
        if (adView != null) {
            adView.destroy();
        }
    }
}
