/*
 * Shows a photo with a seek bar and touch gestures, and supplies the bitmap operations for a
 * feathered-edge effect. onCreate decodes the file path from the launching intent's data URI into
 * bitmap and mirrors it in the static featheredBitmap. It then passes this activity to the seek bar, save and
 * back listeners. featherBitmap asks createBlurMask for a blurred alpha mask, which insetBitmap
 * pulls inward, and keeps only the image pixels under that mask. The interstitial always loads at
 * startup, the banner only when a network is reported, and onDestroy destroys whichever of the two
 * exist.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import lal.adhish.gifprogressbar.GifView;

import unnamed.FeatherBackClickListener;
import unnamed.BannerAdListener;
import unnamed.FeatherInterstitialListener;
import unnamed.FeatherSaveClickListener;
import unnamed.FeatherSeekBarListener;
import unnamed.ImageTouchListener;

public class ActivityFeather extends Activity  {
    /**
     * Static reference to the bitmap decoded in onCreate; each new instance overwrites it, and it
     * can be read without an instance.
     */
    public static Bitmap featheredBitmap;
    public ImageView img;
    public SeekBar seekbar;
    public Bitmap bitmap;
    /**
     * Starts at 1; nothing in this class reads or changes it.
     */
    public int blurStrength = 1;

    public AlertDialog adDialog;

    public com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Builds a dialog that cannot be cancelled, with a transparent window and the animated ad
     * image; the reference is kept in adDialog so the dialog can be dismissed later.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(ActivityFeather.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_ad, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);

        GifView gifView = dialogLayout.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);

        adDialog = builder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fether);

        // The interstitial is requested before the network check, so it is attempted even when
        // offline.
        loadInterstitialAd();

        bannerBottom = findViewById(R.id.baannnerbottom);

        if (isNetworkConnected()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }

        // The intent must carry a data URI whose path is a readable file; a null URI throws here,
        // and decodeFile returns null for a file it cannot decode.
        Uri selectedImage = getIntent().getData();
        String currentImagePath = selectedImage.getPath();
        bitmap = BitmapFactory.decodeFile(currentImagePath);
        featheredBitmap = bitmap;
        img = findViewById(R.id.main_img);
        seekbar = findViewById(R.id.seekbar);
        img.setImageBitmap(bitmap);
        ImageTouchListener touchListener = new ImageTouchListener();
        touchListener.setGestureEnabled(true);
        img.setOnTouchListener(touchListener);
        seekbar.setOnSeekBarChangeListener(new FeatherSeekBarListener(ActivityFeather.this));

        findViewById(R.id.save_image_btn).setOnClickListener(new FeatherSaveClickListener(ActivityFeather.this));
        findViewById(R.id.btn_back).setOnClickListener(new FeatherBackClickListener(ActivityFeather.this));
    }

    /**
     * Returns a bitmap of the same size with the source scaled down by inset on every side and
     * centred, leaving a transparent border inset pixels wide. Example: a 200x100 source with
     * inset 5 is drawn as a 190x90 copy at (5,5). Width and height must both exceed 2*inset,
     * because createScaledBitmap needs positive sizes.
     */
    public Bitmap insetBitmap(Bitmap bitmap, int inset) {
        Bitmap target = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getConfig());

        Bitmap inBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()
                - inset * 2, bitmap.getHeight() - inset * 2, true);

        Canvas canvas = new Canvas();
        canvas.setBitmap(target);
        canvas.drawBitmap(inBitmap, inset, inset, null);
        return target;
    }

    /**
     * Draws the mask first, then draws the image with SRC_IN, so image pixels survive only where
     * the mask has alpha, weighted by that alpha. The edges therefore fade out. scaledBitmap has
     * the source's own size, and offset only sets how far inward the fade starts.
     */
    public Bitmap featherBitmap(Bitmap bitmap, int offset) {

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Bitmap target = Bitmap.createBitmap(w, h, bitmap.getConfig());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
        // create the mask
        Bitmap mask = createBlurMask(bitmap, offset);

        Canvas canvas = new Canvas();
        canvas.setBitmap(target);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(mask, 0, 0, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledBitmap, 0, 0, paint);

        // Only the intermediate mask is recycled; target is returned, and scaledBitmap is left for
        // the garbage collector.
        mask.recycle();

        return target;
    }

    /**
     * Extracts the source's alpha channel and draws it with a fixed 10-pixel normal blur, whatever
     * blurSize is. insetBitmap then shrinks the result by blurSize, so blurSize moves the soft
     * edge inward. A fully opaque photo gives a mask that is solid inside and fades at the
     * borders.
     */
    public Bitmap createBlurMask(Bitmap bitmap, int blurSize) {

        Bitmap target = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getConfig());
        Bitmap extracted = bitmap.extractAlpha();

        Canvas canvas = new Canvas();
        canvas.setBitmap(target);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        canvas.drawBitmap(extracted, 0, 0, paint);

        target = insetBitmap(target, blurSize);

        return target;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // adView exists only if onCreate saw a network, hence the null check.
        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // View inits
    public LinearLayout bannerBottom;
    public com.facebook.ads.AdView adView;
    /**
     * Must run after setContentView, because it looks up banner_container and adds the banner view
     * to it before loading.
     */
    public final void loadBannerAd() {
        // Instantiate an AdView view
        adView = new com.facebook.ads.AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.setAdListener(new BannerAdListener(ActivityFeather.this));
        adView.loadAd();
    }

    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network it returns false rather than failing.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    public final void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new FeatherInterstitialListener(ActivityFeather.this));
        interstitialAd.loadAd();
    }
}
