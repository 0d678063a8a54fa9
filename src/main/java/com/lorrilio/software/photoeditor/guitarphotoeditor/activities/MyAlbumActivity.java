/*
 * Album screen for the images saved in a folder named after the app at the root of external
 * storage, with sharing to specific apps or through a chooser. onCreate lists every entry of that
 * folder into imagePaths and shows them in a two-column grid through ImageAdapter. When the folder
 * is missing, is not a directory or is empty, it shows the empty-state text instead. Every share
 * method sends currentImageUri, which is set only through the static setter. The static call*
 * wrappers let the listener classes, which hold this activity, start the shares. Back restores the
 * grid when it has been hidden, and leaves the screen otherwise.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;
import com.lorrilio.software.photoeditor.guitarphotoeditor.util.TouchImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumBackClickListener;
import unnamed.BannerAdListener;
import unnamed.AlbumDeleteClickListener;
import unnamed.AlbumFacebookClickListener;
import unnamed.AlbumInstagramClickListener;
import unnamed.AlbumItemClickListener;
import unnamed.AlbumShareClickListener;
import unnamed.AlbumWhatsappClickListener;
import unnamed.MediaScanCompletedListener;

@SuppressLint("WrongConstant")
public class MyAlbumActivity extends AppCompatActivity {

    public ImageView instagramButton, whatsappButton, facebookButton, shareButton;
    public TouchImageView bigImageView;
    public LinearLayout backLayout, shareLayout, deleteLayout;
    public String shareText;
    public List<String> imagePaths;
    public Uri currentImageUri;
    /**
     * Starts at -1; nothing in this class reads or changes it.
     */
    public int selectedIndex = -1;
    public ImageAdapter imageAdapter;
    public LinearLayout bannerBottom;
    public com.facebook.ads.AdView adView;

    public RecyclerView recyclerView;
    public File albumDir;
    public File[] albumFiles;
    public TextView emptyText;

    public final String TAG = MyAlbumActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_myalbum);

        bannerBottom = findViewById(R.id.baannnerbottom);

        if (isNetworkConnected()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.recyclerview_myAlbum);
        shareLayout = findViewById(R.id.lin_share);
        bigImageView = findViewById(R.id.img_big);
        instagramButton = findViewById(R.id.instagram_btn);
        whatsappButton = findViewById(R.id.whatsapp_btn);
        facebookButton = findViewById(R.id.fb_btn);
        shareButton = findViewById(R.id.sharebtn);
        backLayout = findViewById(R.id.back);
        deleteLayout = findViewById(R.id.delete);
        emptyText = findViewById(R.id.txt_no_img);
        imagePaths = new ArrayList<>();

        // Two columns per row. The fixed-size flag tells RecyclerView that item changes do not
        // alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Also sent as SMS body and subject by shareGeneric.
        shareText = getString(R.string.app_name).toString();

        // The path is the external storage root plus the app_name string, so changing that string
        // resource changes which folder is read.
        albumDir = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));

        if (albumDir.exists()) {
            if (albumDir.isDirectory()) {
                // Every entry is added, subdirectories and non-image files included, in the order
                // listFiles returns, which the platform does not guarantee. A folder that can't be
                // listed counts as empty.
                this.albumFiles = albumDir.listFiles();
                if (this.albumFiles == null) {
                    this.albumFiles = new File[0];
                }
                for (int i = 0; i < this.albumFiles.length; i++) {
                    imagePaths.add(this.albumFiles[i].getAbsolutePath());
                }
                if (albumFiles.length == 0) {
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.GONE);
                    // The adapter is created only when files exist, so an empty album leaves
                    // recyclerView with no adapter.
                    imageAdapter = new ImageAdapter(this, imagePaths);
                    recyclerView.setAdapter(imageAdapter);
                    imageAdapter.notifyDataSetChanged();
                }

            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }

        bindClickListeners();
        scanCurrentImage();
    }

    public final void loadBannerAd() {
        // Instantiate an AdView view
        adView = new com.facebook.ads.AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.setAdListener(new BannerAdListener(MyAlbumActivity.this));
        adView.loadAd();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }
    }
    @Override
    public void onBackPressed() {
        // A hidden grid means back should restore it. Back also hides the share bar and makes the
        // delete button invisible while keeping its space, instead of leaving the activity.
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Resolves currentImageUri to a file path and asks the media scanner to index that file.
     * MediaScanCompletedListener receives this activity when the scan finishes. Nothing happens
     * while the URI is unset.
     */
    public void scanCurrentImage() {
        if (currentImageUri != null) {
            MediaScannerConnection.scanFile(MyAlbumActivity.this, new String[]{new File(getPathFromUri(currentImageUri)).toString()}, null, new MediaScanCompletedListener(MyAlbumActivity.this));
        }
    }

    public final void bindClickListeners() {
        instagramButton.setOnClickListener(new AlbumInstagramClickListener(this));
        whatsappButton.setOnClickListener(new AlbumWhatsappClickListener(this));
        facebookButton.setOnClickListener(new AlbumFacebookClickListener(this));
        shareButton.setOnClickListener(new AlbumShareClickListener(this));

        backLayout.setOnClickListener(new AlbumBackClickListener(this));
        deleteLayout.setOnClickListener(new AlbumDeleteClickListener(this));
    }

    /**
     * Looks the package up by name; NameNotFoundException means the app is absent, and any other
     * outcome counts as installed.
     */
    public final boolean isFacebookInstalled() {
        boolean found = true;

        try {
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }

    public final boolean isInstagramInstalled() {
        boolean found = true;

        try {
            getPackageManager().getApplicationInfo("com.instagram.android", 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }

    /**
     * Both branches send currentImageUri to the one package. From API 23 the intent also grants
     * read permission on the URI. Without the app a toast is shown and nothing is started.
     */
    public final void shareToInstagram() {
        if (Boolean.valueOf(isInstagramInstalled())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, currentImageUri);
                shareIntent.setPackage("com.instagram.android");
                startActivity(shareIntent);
            } else {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, currentImageUri);
                shareIntent.setPackage("com.instagram.android");
                startActivity(shareIntent);
            }
        } else {
            Toast.makeText(getApplicationContext(), "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks for the package first and shows a toast when it is missing; unlike the other targeted
     * shares, it adds no read grant flag on any API level.
     */
    public final void shareToFacebook() {
        if (Boolean.valueOf(isFacebookInstalled())) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, currentImageUri);
            startActivity(shareIntent);
        } else {
            Toast.makeText(getApplicationContext(), "Facebook is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does not check for the app in advance; a missing app is detected through the
     * ActivityNotFoundException thrown by startActivity.
     */
    public final void shareToWhatsapp() {
        Log.e("click", "whatsapp");
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, currentImageUri);
        try {
            startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unlike the MainActivity version, it falls back to uri.getPath() when no cursor is returned,
     * and it uses getColumnIndex, which gives -1 rather than throwing when "_data" is missing.
     */
    public final String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        String realPath = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return realPath;
    }

    /**
     * Keeps the list instance it is given rather than a copy, so later changes to imagePaths
     * appear after a notify call.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        public Context context;
        public List<String> paths;

        public ImageAdapter(Context context, List<String> paths) {
            this.context = context;
            this.paths = paths;
        }

        public List getPaths(ImageAdapter adapter) {
            return adapter.paths;
        }

        @Override
        public int getItemCount() {
            List<String> list = paths;
            // A null list counts as zero items.
            return list != null ? list.size() : 0;
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // Decodes the whole file each time a cell is bound; a file that is not an image
            // decodes to null and leaves the cell blank.
            Bitmap bitmap = BitmapFactory.decodeFile(paths.get(position));
            holder.imageView.setImageBitmap(bitmap);
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemLayout = (ViewGroup) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerview_myalbum, parent, false);
            ImageViewHolder holder = new ImageViewHolder(itemLayout);
            // Clicks are handled by AlbumItemClickListener, which receives this adapter and the
            // holder, so the holder's own onClick is never the handler.
            holder.itemView.setOnClickListener(new AlbumItemClickListener(this, holder));
            return holder;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.sticker);
        }


        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Sends currentImageUri as image/png through a chooser, with the app name as SMS body and
     * subject when shareText is set. From API 23 the intent also grants read permission on the
     * URI.
     */
    public final void shareGeneric() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (this.shareText != null) {
                intent.putExtra("sms_body", this.shareText);
                intent.putExtra(Intent.EXTRA_SUBJECT, this.shareText);
            }
            intent.setType("image/png");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, currentImageUri);
            startActivity(Intent.createChooser(intent, "Share image by..."));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (this.shareText != null) {
                intent.putExtra("sms_body", this.shareText);
                intent.putExtra(Intent.EXTRA_SUBJECT, this.shareText);
            }
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, currentImageUri);
            startActivity(Intent.createChooser(intent, "Share image by..."));
        }
    }
}
