/*
 * Home screen that sends the user to the camera, the gallery or the saved-image album, with a
 * native ad and an interstitial along the way. Each button sets pickMode and goes through
 * checkPermissionsAndProceed. Once permission is present, showAdThenPick either shows the ad
 * dialog and defers the action by 2 seconds to a runnable, or acts at once. Camera and gallery
 * results return to onActivityResult under request codes 12 and 11. There they become a file path
 * that is passed to EraserActivity under the "image" extra. The camera writes into tempPhotoFile,
 * which onCreate places on external storage when it is mounted and in app-private files otherwise.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;
import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import java.io.File;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AlbumAfterAdRunnable;
import unnamed.AppLinks;
import unnamed.CameraAfterAdRunnable;
import unnamed.GalleryAfterAdRunnable;
import unnamed.MainInterstitialListener;
import unnamed.MainNativeAdListener;
import unnamed.PermissionConstants;

public class MainActivity extends AppCompatActivity {

    /**
     * Set on the first back press and never cleared, so after one warning toast every later back
     * press exits.
     */
    public boolean backPressedOnce = false;
    public com.facebook.ads.InterstitialAd interstitialAd;
    public AlertDialog adDialog;
    public LinearLayout bottom, topLayout, middleLayout;

    /**
     * Shared by launchCamera, which points the capture at this file, and the request-code-12
     * branch of onActivityResult, which forwards its path.
     */
    public File tempPhotoFile;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The ad SDK is initialised before any ad object below is created.
        AudienceNetworkAds.initialize(MainActivity.this);

        bottom = findViewById(R.id.bottom);

        // The native ad area is shown only when a network is reported; the interstitial is
        // requested on the next step either way.
        if (isNetworkConnected()) {
            loadNativeAd();
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
        loadInterstitialAd();

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    public final void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new MainInterstitialListener(MainActivity.this));
        interstitialAd.loadAd();
    }

    public void showAdDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(MainActivity.this);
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

    /**
     * Repeats the network check itself, so a call while offline hides native_ad_container instead
     * of requesting an ad.
     */
    public final void loadNativeAd() {
        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        if (isNetworkConnected()) {
            nativeAd = new com.facebook.ads.NativeAd(MainActivity.this, getResources().getString(R.string.native_fb));
            nativeAd.setAdListener(new MainNativeAdListener(MainActivity.this));
            nativeAd.loadAd();
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Written by the three click handlers before the permission check and read later in
     * showAdThenPick, possibly after a permission dialog returns, so it must be set before
     * checkPermissionsAndProceed.
     */
    public int pickMode; // 0=camera, 1=gallery, 2=album

    // Shows the interstitial dialog if an ad is ready, then continues with the chosen action
    public final void showAdThenPick() {
        // With a loaded interstitial the dialog appears and the matching runnable runs 2000 ms
        // later. Without one the action starts at once with no dialog. Any pickMode other than 0,
        // 1 or 2 does nothing.
        if (pickMode == 0) { // Camera
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                showAdDialog();
                new Handler().postDelayed(new CameraAfterAdRunnable(MainActivity.this),2000);
            } else {
                launchCamera();
            }
        } else if (pickMode == 1) { // Gallery
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                showAdDialog();
                new Handler().postDelayed(new GalleryAfterAdRunnable(MainActivity.this),2000);
            } else {
                launchGallery();
            }
        } else if (pickMode == 2) { // Album
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                showAdDialog();
                new Handler().postDelayed(new AlbumAfterAdRunnable(MainActivity.this) ,2000);
            } else {
                startActivity(new Intent(getApplicationContext(), MyAlbumActivity.class));
            }
        }
    }

    public com.facebook.ads.NativeAd nativeAd;

    // View click methods
    public void openCamera(View view) {

        pickMode = 0;
        checkPermissionsAndProceed();
    }

    public void openGallery(View view) {

        pickMode = 1;
        checkPermissionsAndProceed();
    }

    public void openAlbum(View view) {

        pickMode = 2;
        checkPermissionsAndProceed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled; any other result, and any request code other than
        // 11 or 12, returns without action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Gallery result from launchGallery: the picked URI is turned into a file path.
                // A path that can't be found, or any failure in the query or the activity start,
                // is printed and told to the user.
                case 11:
                    try {
                        Intent eraserIntent = new Intent(getApplicationContext(), EraserActivity.class);
                        eraserIntent.putExtra("image", new File(getPathFromUri(intent.getData())).getPath());
                        eraserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(eraserIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not open this image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                // Camera result from launchCamera: the photo was written to tempPhotoFile, so that
                // path is forwarded instead of the intent's data.
                case 12:
                    try {
                        Intent eraserIntent = new Intent(getApplicationContext(), EraserActivity.class);
                        eraserIntent.putExtra("image", tempPhotoFile.getPath());
                        eraserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(eraserIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!backPressedOnce) {
            // The first press only warns and sets the flag; the activity closes on the next press.
            Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public void rate(View view){
        AppLinks.openRatePage(MainActivity.this);
    }


    public void showMoreApp(View view){
        AppLinks.openMoreApps(MainActivity.this);
    }



    /**
     * Queries the "_data" column and returns its value from the first row. It returns null when
     * the resolver gives no cursor or no row, and getColumnIndexOrThrow throws if the column is
     * absent; the cursor is closed either way.
     */
    public String getPathFromUri(Uri uri) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndexOrThrow("_data");
            return cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The output URI comes from a FileProvider whose authority is the package name plus a fixed
     * suffix, so the provider declared for the app must use that authority and cover the target
     * file. If no app handles the capture intent, the exception is ignored and nothing happens.
     */
    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", tempPhotoFile));
            } else {
                // When storage is not mounted, the camera writes to tempPhotoFile in the app's own
                // files, which onActivityResult forwards.
                tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", tempPhotoFile));
            }
            startActivityForResult(intent, 12);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Request code 11 routes the picked image to the gallery branch of onActivityResult.
     */
    public final void launchGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 11);
    }

    public final void proceedAfterPermission() {
        showAdThenPick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length <= 0) return;
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            proceedAfterPermission();
        }
    }


    /**
     * Checks PermissionConstants.checkedPermission. If it is missing, all of requestedPermissions
     * are requested under code 102, and the flow resumes in onRequestPermissionsResult; otherwise
     * it continues at once.
     */
    public void checkPermissionsAndProceed() {
        if (ContextCompat.checkSelfPermission(this, PermissionConstants.checkedPermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PermissionConstants.requestedPermissions, 102);
            return;
        }
        proceedAfterPermission();
    }

}
