package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import java.util.ArrayList;

import unnamed.ImageBgItemClickListener;
import unnamed.PermissionConstants;
import unnamed.ResourceLists;
import unnamed.StickerAdapter;

/**
 * A grid of the backgrounds in the category the editor chose (PermissionConstants.selectedSource);
 * a tap hands the picture back in PermissionConstants.resultBitmap.
 */
public class ImageBgActivity extends AppCompatActivity {
    public ArrayList<Bitmap> backgroundList;
    public GridView gridView;

    /**
     * The file name prefix of this screen's pictures in the category's asset folder.
     */
    public String getPrefix() {
        return "bg";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bg);

        backgroundList = ResourceLists.loadAssetBitmaps(this, getPrefix(), PermissionConstants.selectedSource);
        gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new StickerAdapter(this, backgroundList));
        gridView.setOnItemClickListener(new ImageBgItemClickListener(this));
    }
}
