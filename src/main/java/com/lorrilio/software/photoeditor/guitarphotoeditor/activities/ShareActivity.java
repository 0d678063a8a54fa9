/*
 * onCreate decodes the saved file into the preview. It also turns the path into a FileProvider
 * content Uri, whose authority is the package name plus a fixed suffix, and keeps it in imageUri
 * for every share. shareIntent builds the common ACTION_SEND with the read grant and the stream
 * extra. shareTo narrows that intent to one package and reports a missing app with a toast.
 * shareGeneric sends an intent typed image/png through the system chooser, with the app name as
 * subject and message body.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import java.io.File;

import unnamed.PermissionConstants;

/**
 * Shows the picture just saved (PermissionConstants.imagePath) and shares it, as a content Uri
 * that the receiving app may read, to WhatsApp, Instagram, Facebook or any app through a chooser.
 */
public class ShareActivity extends AppCompatActivity {
    public Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        File file = new File(PermissionConstants.imagePath);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        // The authority has to match a FileProvider declared for this package, otherwise
        // getUriForFile throws IllegalArgumentException.
        imageUri = FileProvider.getUriForFile(getApplicationContext(),
                getApplicationContext().getPackageName() + ".my.package.name.provider", file);
    }

    public final Intent shareIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // The read grant lets the receiving app open the content Uri without needing storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        return intent;
    }

    /**
     * A missing app is detected through the ActivityNotFoundException thrown by startActivity.
     */
    public final void shareTo(String packageName, String appName) {
        Intent intent = shareIntent("image/*");
        // setPackage limits resolution to that single app, so when it is absent startActivity
        // throws instead of offering another app.
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), appName + " is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    public void shareToWhatsapp(View view) {
        shareTo("com.whatsapp", "WhatsApp");
    }

    public void shareToInstagram(View view) {
        shareTo("com.instagram.android", "Instagram");
    }

    public void shareToFacebook(View view) {
        shareTo("com.facebook.katana", "Facebook");
    }

    public void shareGeneric(View view) {
        Intent intent = shareIntent("image/png");
        String shareText = getString(R.string.app_name);
        // sms_body carries the app name for messaging apps that read that extra, and EXTRA_SUBJECT
        // does the same for mail-style targets.
        intent.putExtra("sms_body", shareText);
        intent.putExtra(Intent.EXTRA_SUBJECT, shareText);
        startActivity(Intent.createChooser(intent, "Share image by..."));
    }
}
