/*
 * Runs the photo editing screen. The image handed over in ActivityFeather.featheredBitmap is shown
 * in a FilterImageView, and the user can change it with filters, colour matrix adjustments, a
 * background layer, stickers, a vignette and a magic brush. onCreate starts loading an
 * interstitial ad and then calls initViews, which fills the shared temperature colour list, finds
 * every view, builds the brush panels and adapters, and attaches click and seek listeners. Child
 * screens are started with request codes and return their results through static fields of
 * PermissionConstants, which onActivityResult reads. Saving captures captureLayout in a background
 * task, writes a PNG, scans it and moves on to the share screen, showing an ad dialog first when
 * an ad is loaded.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.lorrilio.software.photoeditor.guitarphotoeditor.R;
import com.lorrilio.software.photoeditor.guitarphotoeditor.sticker.StickerView;
import com.lorrilio.software.photoeditor.guitarphotoeditor.util.HorizontalListView;
import com.lorrilio.software.photoeditor.guitarphotoeditor.util.Vignette;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import lal.adhish.gifprogressbar.GifView;

import unnamed.ArtClickListener;
import unnamed.BlurEffect;
import unnamed.FilterClickListener;
import unnamed.HdrClickListener;
import unnamed.BackClickListener;
import unnamed.BackgroundClickListener;
import unnamed.FlipClickListener;
import unnamed.StickerEventListener;
import unnamed.StickerClickListener;
import unnamed.TextClickListener;
import unnamed.SaveImageClickListener;
import unnamed.ResetImageClickListener;
import unnamed.ColorPickerClickListener;
import unnamed.GalleryClickListener;
import unnamed.CameraClickListener;
import unnamed.BlurSeekBarListener;
import unnamed.FirstVignetteSeekBarListener;
import unnamed.RgbColor;
import unnamed.BrushStyleTabClickListener;
import unnamed.SecondVignetteSeekBarListener;
import unnamed.BrightnessSeekBarListener;
import unnamed.ContrastSeekBarListener;
import unnamed.FilterImageView;
import unnamed.SaturationSeekBarListener;
import unnamed.TemperatureSeekBarListener;
import unnamed.BrushStyleItemClickListener;
import unnamed.BrushColorItemClickListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import unnamed.BrushSizeItemClickListener;
import unnamed.ImageSticker;
import unnamed.BrushEraserItemClickListener;
import unnamed.CutAdRunnable;
import unnamed.BrushColorTabClickListener;
import unnamed.EditAdListener;
import unnamed.BrushClearClickListener;
import unnamed.BrushSizeTabClickListener;
import unnamed.CustomSticker;
import unnamed.BrushEraserTabClickListener;
import unnamed.BackgroundAdapter;
import unnamed.SaturationClickListener;
import unnamed.BrushColorAdapter;
import unnamed.PermissionConstants;
import unnamed.ContrastClickListener;
import unnamed.SizeAdapter;
import unnamed.ResourceLists;
import unnamed.BrightnessClickListener;
import unnamed.MagicBrushView;
import unnamed.ScanCompletedListener;
import unnamed.BrushOverlayView;
import unnamed.ShareAdRunnable;
import unnamed.FilterAdapter;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import unnamed.MagicAdapter;
import unnamed.FilterRenderer;
import unnamed.StickerCategoryAdapter;
import unnamed.TemperatureClickListener;
import unnamed.EditImageToolbarClickListener;
import unnamed.ToggleViewsClickListener;
import unnamed.EditImageMenuClickListener;

/**
 * Implements the adapter callbacks for magic effects, filters, backgrounds and stickers, plus the
 * colour picker listener, so the adapters and the dialog call straight back into this activity.
 * The fields are public, and each helper listener below is built with this activity as its
 * argument.
 */
public class EditImageActivity extends AppCompatActivity implements MagicAdapter.MagicListener,
        FilterAdapter.FilterListener, ColorPickerDialogListener, BackgroundAdapter.BackgroundListener,
        StickerCategoryAdapter.StickerListener {
    public Activity activity = this;

    /**
     * Rotation applied to the brush bitmaps. Nothing in this class resets it: loadBrushBitmaps and
     * onMagicSelected only add rotations with postRotate, so each brush load starts from the sum
     * of all earlier rotations.
     */
    public Matrix transformMatrix = new Matrix();

    /**
     * Current background image. onColorSelected sets it to null when a plain colour is picked, and
     * the bitmaps returned from the background and cut screens replace it.
     */
    public Bitmap backgroundBitmap = null;
    public ImageView brushImageView;
    public ImageView magicImageView;
    public MagicBrushView magicBrushView;
    /**
     * Rotated copy of the small brush stamp, built in loadBrushBitmaps. brushBitmapSmall itself
     * keeps the scaled but unrotated version.
     */
    public Bitmap scaledBrushBitmap;
    /**
     * Last magic effect loaded, 1 to 8. It stays 0 until an effect is picked, which tells effect 0
     * in onMagicSelected that there is no brush to reload.
     */
    public int currentMode;
    /**
     * Snapshot of magicBrushContainer, taken before each new magic brush replaces the old one and
     * shown in magicImageView.
     */
    public Bitmap snapshotBitmap;
    /**
     * Receives randomId on every effect pick except 0 and 3.
     */
    public ArrayList<Integer> undoHistory = new ArrayList<>();
    public FrameLayout mainImageContainer;
    public FrameLayout magicBrushContainer;
    public LinearLayout backgroundListPanel;
    public LinearLayout backgroundMenuPanel;
    public LinearLayout closePanel;
    public Vignette vignetteView;
    public SeekBar vignetteSeekBar1;
    public SeekBar vignetteSeekBar2;
    public SeekBar blurSeekBar;
    public RelativeLayout imageRelativeLayout;
    public RelativeLayout bottomBar;
    public SeekBar brightnessSeekBar;
    public SeekBar contrastSeekBar;
    public SeekBar saturationSeekBar;
    public SeekBar temperatureSeekBar;
    public LinearLayout brushDrawPanel;
    public LinearLayout vignettePanel;
    public ScrollView mainMenuScroll;
    public ImageView backgroundImageView;
    public TextView seekValueText;
    public RecyclerView magicRecycler;
    public RecyclerView filterRecycler;
    public RecyclerView stickerRecycler;
    public RecyclerView backgroundRecycler;
    /**
     * Created and loaded in onCreate, checked with isAdLoaded before each ad dialog, and destroyed
     * in onDestroy.
     */
    public InterstitialAd interstitialAd;
    /**
     * Last filter result shown in filterView. It starts as the image from ActivityFeather.
     */
    public Bitmap filteredBitmap;
    /**
     * File the cut screen reads. initViews chooses it, openCamera may replace it, and the gallery
     * copy and the camera both write into it.
     */
    public File tempPhotoFile;
    public FilterAdapter filterAdapter;
    public BackgroundAdapter backgroundAdapter;
    /**
     * Holds the non-cancellable ad dialog from showAdDialog, so it can be dismissed from outside
     * that method.
     */
    public AlertDialog loadingDialog;
    public LinearLayout hdrPanel;
    public RelativeLayout captureLayout;
    /**
     * Shared 4 by 5 colour matrix in row-major order, starting as the identity. Indices 0, 6 and
     * 12 scale red, green and blue, 18 scales alpha, and 4, 9 and 14 are the offsets added to red,
     * green and blue. The brightness, contrast and tint methods write into it, and nothing here
     * resets it.
     */
    public float[] colorMatrixValues = {
            1.0F, 0.0F, 0.0F, 0.0F, 0.0F,
            0.0F, 1.0F, 0.0F, 0.0F, 0.0F,
            0.0F, 0.0F, 1.0F, 0.0F, 0.0F,
            0.0F, 0.0F, 0.0F, 1.0F, 0.0F};

    public FilterImageView filterView;
    public StickerView stickerView;
    public StickerCategoryAdapter stickerAdapter;
    public MagicAdapter magicAdapter;
    /**
     * Source image for filters and colour adjustments. None of the methods here draw into it; each
     * draws into a new bitmap.
     */
    public Bitmap workingBitmap;
    public BrushOverlayView stickerOverlayView;
    /**
     * Static snapshot of the edited image. It starts as the bitmap from ActivityFeather and is
     * replaced by a capture of mainImageContainer whenever the brush panel or the magic panel
     * closes.
     */
    public static Bitmap displayBitmap;

    /**
     * Static brush stamps decoded by loadBrushBitmaps, so they are shared by every instance of
     * this activity.
     */
    public static Bitmap brushBitmap, brushBitmapSmall, brushBitmapMedium, brushBitmapLarge;
    public HorizontalListView styleList, colorList, sizeList, eraserList;
    public TextView styleTab, colorTab, sizeTab, eraserTab, clearTab;
    /**
     * Random id drawn on each magic selection and made non-negative in onMagicSelected, with one
     * exception noted there.
     */
    public int randomId;
    public ArrayList<Integer> colorResIds;
    public ArrayList<Integer> sizeResIds;
    public ArrayList<Integer> brushResIds;
    public BrushColorAdapter colorAdapter;
    public SizeAdapter eraserAdapter;
    public SizeAdapter sizeAdapter;
    public SizeAdapter brushStyleAdapter;
    public Random random = new Random();
    public int rotationIndex = 0;
    /**
     * Candidate brush rotations in degrees. randomInRange(0, 12) gives an index from 0 to 12, so
     * every draw comes from the first 13 entries.
     */
    public Integer[] rotationAngles = new Integer[]{0, 30, 60, 90, 150, 180, 210, 240, 270, 300, 330, 360, 150, 180, 200};

    /**
     * Sticker adapter callback; the clicked position goes straight to selectSticker.
     */
    @Override
    public void onStickerSelected(int position) {
        selectSticker(position);
    }

    /**
     * Background adapter callback; the clicked position goes straight to selectBackground.
     */
    @Override
    public void onBackgroundSelected(int position) {
        selectBackground(position);
    }

    /**
     * Fills brushResIds with the six style previews, building a new list on each call. The
     * position that a style click reports refers to this order.
     */
    public final void initBrushStyles() {
        brushResIds = new ArrayList<>();
        brushResIds.add(R.drawable.brush1);
        brushResIds.add(R.drawable.brush2);
        brushResIds.add(R.drawable.brush3);
        brushResIds.add(R.drawable.brush4);
        brushResIds.add(R.drawable.brush5);
        brushResIds.add(R.drawable.brush6);
    }

    /**
     * Passes the chosen category's source to StickerActivity through the static
     * PermissionConstants.selectedSource, which must be written before the activity starts.
     * Request code 5 makes onActivityResult add the returned bitmap as an ImageSticker.
     */
    public final void selectSticker(int position) {
        PermissionConstants.selectedSource = ResourceLists.getStickers().get(position).getSource();
        startActivityForResult(new Intent(getApplicationContext(),
                StickerActivity.class), 5);
    }

    /**
     * Same icons in the same order as initSizeIcons. Both methods assign a new list to sizeResIds,
     * and initViews runs initSizePanel before initEraserPanel, so afterwards the field holds the
     * list built for the eraser panel.
     */
    public final void initEraserIcons() {
        sizeResIds = new ArrayList<>();
        sizeResIds.add(R.drawable.b6);
        sizeResIds.add(R.drawable.b5);
        sizeResIds.add(R.drawable.b4);
        sizeResIds.add(R.drawable.b3);
        sizeResIds.add(R.drawable.b2);
        sizeResIds.add(R.drawable.b1);
    }

    public final void initSizeIcons() {
        sizeResIds = new ArrayList<>();
        sizeResIds.add(R.drawable.b6);
        sizeResIds.add(R.drawable.b5);
        sizeResIds.add(R.drawable.b4);
        sizeResIds.add(R.drawable.b3);
        sizeResIds.add(R.drawable.b2);
        sizeResIds.add(R.drawable.b1);
    }

    /**
     * Fifteen entries of the same drawable, so within this list only an item's position tells the
     * entries apart.
     */
    public final void initColorIds() {
        colorResIds = new ArrayList<>();
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
        colorResIds.add(R.drawable.white);
    }

    /**
     * Each panel init builds its resource list before it constructs the adapter, because the
     * adapter takes the list. Swapping those two steps would hand the adapter a list that has not
     * been built yet.
     */
    public final void initStylePanel() {
        initBrushStyles();
        this.brushStyleAdapter = new SizeAdapter(EditImageActivity.this, this.brushResIds);
        this.styleList.setAdapter(brushStyleAdapter);
        this.styleList.setOnItemClickListener(new BrushStyleItemClickListener(this));
    }

    public final void initEraserPanel() {
        initEraserIcons();
        this.eraserAdapter = new SizeAdapter(EditImageActivity.this, this.sizeResIds);
        this.eraserList.setAdapter(eraserAdapter);
        this.eraserList.setOnItemClickListener(new BrushEraserItemClickListener(this));
    }

    public final void initSizePanel() {
        initSizeIcons();
        this.sizeAdapter = new SizeAdapter(EditImageActivity.this, this.sizeResIds);
        this.sizeList.setAdapter(sizeAdapter);
        this.sizeList.setOnItemClickListener(new BrushSizeItemClickListener(this));

    }

    public final void initColorPanel() {
        initColorIds();
        this.colorAdapter = new BrushColorAdapter(EditImageActivity.this, this.colorResIds);
        this.colorList.setAdapter(colorAdapter);
        this.colorList.setOnItemClickListener(new BrushColorItemClickListener(this));

    }

    /**
     * Decodes four brush stamps for effect modes 1 to 8, then scales and rotates them and adds
     * magicBrushView to magicBrushContainer. Any other mode decodes nothing and reworks the
     * bitmaps left from the previous call. Callers create a new MagicBrushView just before
     * calling.
     */
    public void loadBrushBitmaps(int mode) {
        switch (mode) {
            case 1:
                brushBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.h2);
                brushBitmapSmall = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                brushBitmapMedium = BitmapFactory.decodeResource(getResources(), R.drawable.h3);
                brushBitmapLarge = BitmapFactory.decodeResource(getResources(), R.drawable.h4);
                break;
                case 2:
                    brushBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bb2);
                    brushBitmapSmall = BitmapFactory.decodeResource(getResources(), R.drawable.bb1);
                    brushBitmapMedium = BitmapFactory.decodeResource(getResources(), R.drawable.bb3);
                    brushBitmapLarge = BitmapFactory.decodeResource(getResources(), R.drawable.bb4);
                    break;
            case 3:
                brushBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stt1);
                brushBitmapSmall = BitmapFactory.decodeResource(getResources(), R.drawable.stt2);
                brushBitmapMedium = BitmapFactory.decodeResource(getResources(), R.drawable.stt3);
                brushBitmapLarge = BitmapFactory.decodeResource(getResources(), R.drawable.stt4);
                break;
            case 4:
                brushBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ss1);
                brushBitmapSmall = BitmapFactory.decodeResource(getResources(), R.drawable.ss2);
                brushBitmapMedium = BitmapFactory.decodeResource(getResources(), R.drawable.ss3);
                brushBitmapLarge = BitmapFactory.decodeResource(getResources(), R.drawable.ss4);
                break;
            case 5:
                brushBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f1);
                brushBitmapSmall = BitmapFactory.decodeResource(getResources(), R.drawable.f2);
                brushBitmapMedium = BitmapFactory.decodeResource(getResources(), R.drawable.f3);
                brushBitmapLarge = BitmapFactory.decodeResource(getResources(), R.drawable.f4);
                break;
            case 6:
                brushBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                brushBitmapSmall = BitmapFactory.decodeResource(getResources(), R.drawable.m2);
                brushBitmapMedium = BitmapFactory.decodeResource(getResources(), R.drawable.m3);
                brushBitmapLarge = BitmapFactory.decodeResource(getResources(), R.drawable.m4);
                break;
            case 7:
                brushBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.but1);
                brushBitmapSmall = BitmapFactory.decodeResource(getResources(), R.drawable.but2);
                brushBitmapMedium = BitmapFactory.decodeResource(getResources(), R.drawable.but3);
                brushBitmapLarge = BitmapFactory.decodeResource(getResources(), R.drawable.but4);
                break;
            case 8:
                brushBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.c1);
                brushBitmapSmall = BitmapFactory.decodeResource(getResources(), R.drawable.c2);
                brushBitmapMedium = BitmapFactory.decodeResource(getResources(), R.drawable.c3);
                brushBitmapLarge = BitmapFactory.decodeResource(getResources(), R.drawable.c4);
                break;
        }


        // Fixed stamp sizes regardless of the resource size: main 70, small 45, medium 60 and
        // large 40 pixels square.
        brushBitmap = Bitmap.createScaledBitmap(brushBitmap, 70, 70, true);
        brushBitmapSmall = Bitmap.createScaledBitmap(brushBitmapSmall, 45, 45, true);
        brushBitmapMedium = Bitmap.createScaledBitmap(brushBitmapMedium, 60, 60, true);
        brushBitmapLarge = Bitmap.createScaledBitmap(brushBitmapLarge, 40, 40, true);

        // The main stamp gets the matrix as it stood before this call's rotations, so it carries
        // only rotations from earlier calls.
        brushBitmap = Bitmap.createBitmap(brushBitmap, 0, 0, brushBitmap.getWidth(), brushBitmap.getHeight(), transformMatrix, true);
        // Example: with a fresh matrix and rotationIndex 3, the table gives 90 degrees, so the
        // small and medium stamps are turned by 180 and then 90, 270 in total. A second index of 5
        // adds 180 more for the large stamp, making 450, which equals 90.
        rotationIndex = randomInRange(0, 12);
        int angle = rotationAngles[rotationIndex];
        transformMatrix.postRotate(180.0F);
        transformMatrix.postRotate(angle);

        // The result goes to scaledBrushBitmap, not brushBitmapSmall, so the small field stays
        // unrotated.
        scaledBrushBitmap = Bitmap.createBitmap(brushBitmapSmall, 0, 0, brushBitmapSmall.getWidth(), brushBitmapSmall.getHeight(), transformMatrix, true);

        brushBitmapMedium = Bitmap.createBitmap(brushBitmapMedium, 0, 0, brushBitmapMedium.getWidth(), brushBitmapMedium.getHeight(), transformMatrix, true);
        int secondIndex = randomInRange(0, 12);
        int secondAngle = rotationAngles[secondIndex];
        transformMatrix.postRotate(secondAngle);

        brushBitmapLarge = Bitmap.createBitmap(brushBitmapLarge, 0, 0, brushBitmapLarge.getWidth(), brushBitmapLarge.getHeight(), transformMatrix, true);
        // Adds rotationIndex itself as degrees, for example 3 degrees rather than the 90 from the
        // table, to the matrix kept for the next call.
        transformMatrix.postRotate(rotationIndex);
        // addView throws if the view already has a parent, so this depends on the caller passing a
        // newly created view.
        magicBrushContainer.addView(magicBrushView);
    }

    /**
     * Called once from onCreate after setContentView, because every findViewById here needs the
     * inflated layout.
     */
    public final void initViews() {
        // Runs first so the temperature colour list is filled before any listener is attached
        // below.
        initBrushColors();

        // The temp file goes on external storage when it is mounted and in the app's private files
        // otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        this.vignetteView = findViewById(R.id.iv_ImageView_Vignette);
        this.vignetteView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        this.vignetteView.setPaintAlpha(255.0F);
        this.vignetteSeekBar1 = findViewById(R.id.seekBar_Vignette1);
        this.vignetteSeekBar2 = findViewById(R.id.seekBar_Vignette2);

        magicBrushContainer = findViewById(R.id.fl_Magic_Brush_Container);
        brushImageView = findViewById(R.id.brush_image);
        magicImageView = findViewById(R.id.magic_image);
        seekValueText = findViewById(R.id.textSeek);
        mainMenuScroll = findViewById(R.id.lay1);
        backgroundListPanel = findViewById(R.id.lay2);
        backgroundMenuPanel = findViewById(R.id.lay3);
        closePanel = findViewById(R.id.layClose);
        hdrPanel = findViewById(R.id.layHDR);
        vignettePanel = findViewById(R.id.ll_Vignette_Panel);
        brushDrawPanel = findViewById(R.id.layBrushDraw);
        bottomBar = findViewById(R.id.bottomLay);
        imageRelativeLayout = findViewById(R.id.relImage);
        captureLayout = findViewById(R.id.layCapture);
        backgroundImageView = findViewById(R.id.imgBg);
        backgroundRecycler = findViewById(R.id.recyclerViewBG);
        stickerRecycler = findViewById(R.id.recyclerviewSticker);
        filterRecycler = findViewById(R.id.recyclerViewFilter);
        magicRecycler = findViewById(R.id.recyclerViewMagic);
        blurSeekBar = findViewById(R.id.seekBlur);
        mainImageContainer = findViewById(R.id.fl_Main_Image_Containrs2);
        brightnessSeekBar = findViewById(R.id.seek_Bright);
        contrastSeekBar = findViewById(R.id.seek_Contrast);
        saturationSeekBar = findViewById(R.id.seek_Saturation);
        temperatureSeekBar = findViewById(R.id.seek_Temprature);

        styleTab = findViewById(R.id.tv_B_Style);
        colorTab = findViewById(R.id.tv_B_Color);
        sizeTab = findViewById(R.id.tv_B_Size);
        eraserTab = findViewById(R.id.tv_B_Eraser);
        clearTab = findViewById(R.id.tv_B_Clear);
        styleList = findViewById(R.id.ll_B_Style_Panel);
        colorList = findViewById(R.id.ll_B_Coler_Panel);
        sizeList = findViewById(R.id.ll_B_Size_Panel);
        eraserList = findViewById(R.id.ll_B_Eraser_Panel);


        // Style is the open tab at start: its list is shown and the other lists hidden, and its
        // label takes the accent colour while the other labels are white.
        styleList.setVisibility(View.VISIBLE);
        colorList.setVisibility(View.GONE);
        sizeList.setVisibility(View.GONE);
        eraserList.setVisibility(View.GONE);


        styleTab.setTextColor(this.getResources().getColor(R.color.colorAccent));
        colorTab.setTextColor(Color.WHITE);
        sizeTab.setTextColor(Color.WHITE);
        eraserTab.setTextColor(Color.WHITE);

        // The order matters for sizeResIds: the size panel is built before the eraser panel, and
        // each one replaces the field's list.
        initStylePanel();
        initColorPanel();
        initSizePanel();
        initEraserPanel();

        // Created here but added to mainImageContainer elsewhere. The close paths in onBackPressed
        // and toggleMagicPanel remove it after taking their snapshot.
        this.stickerOverlayView = new BrushOverlayView(this);

        // Uses the seventh bitmap from the bg asset folder as the starting background, so that
        // folder must hold at least seven images or get(6) throws.
        backgroundBitmap = ResourceLists.loadAssetBitmaps(this, "bg", "Background").get(6);
        BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), backgroundBitmap);
        backgroundImageView.setBackground(bgDrawable);
        // Clears the layout so that only the new FilterImageView sits in it.
        imageRelativeLayout.removeAllViews();
        filterView = new FilterImageView(EditImageActivity.this, null);
        imageRelativeLayout.addView(filterView);
        // ActivityFeather must set featheredBitmap before this screen starts. filteredBitmap,
        // displayBitmap and workingBitmap all begin as that same object.
        filteredBitmap = ActivityFeather.featheredBitmap;
        displayBitmap = filteredBitmap;
        workingBitmap = displayBitmap;

        BitmapDrawable drawable = new BitmapDrawable(getResources(), filteredBitmap);
        filterView.setImage(getApplicationContext(), drawable);
        // Default label for the adjustment slider text.
        seekValueText.setText("Saturation");

        // Backgrounds scroll vertically; the sticker, filter and magic lists scroll horizontally.
        backgroundRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        backgroundAdapter = new BackgroundAdapter(this, ResourceLists.getBackgrounds());
        backgroundRecycler.setAdapter(backgroundAdapter);

        stickerRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerCategoryAdapter(this, ResourceLists.getStickers());
        stickerRecycler.setAdapter(stickerAdapter);

        filterRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(activity, ResourceLists.getFilters(activity));
        filterRecycler.setAdapter(filterAdapter);

        magicRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        magicAdapter = new MagicAdapter(this, ResourceLists.getMagicEffects());
        magicRecycler.setAdapter(magicAdapter);

        // Stickers start unlocked. SaveImageTask locks them only while the capture is taken.
        stickerView = findViewById(R.id.stickerView);
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new StickerEventListener(this));

        this.styleTab.setOnClickListener(new BrushStyleTabClickListener(this));
        this.colorTab.setOnClickListener(new BrushColorTabClickListener(this));
        this.clearTab.setOnClickListener(new BrushClearClickListener(this));
        this.sizeTab.setOnClickListener(new BrushSizeTabClickListener(this));
        this.eraserTab.setOnClickListener(new BrushEraserTabClickListener(this));

        this.findViewById(R.id.laySaturation).setOnClickListener(new SaturationClickListener(this));
        this.findViewById(R.id.layContrast).setOnClickListener(new ContrastClickListener(this));
        this.findViewById(R.id.layBrightness).setOnClickListener(new BrightnessClickListener(this));
        this.findViewById(R.id.layTemprature).setOnClickListener(new TemperatureClickListener(this));

        this.findViewById(R.id.layClose).setOnClickListener(new EditImageToolbarClickListener(this));
        this.findViewById(R.id.layVignette).setOnClickListener(new ToggleViewsClickListener(this));
        this.findViewById(R.id.layBrush).setOnClickListener(new EditImageMenuClickListener(this));
        this.findViewById(R.id.layArt).setOnClickListener(new ArtClickListener(this));
        this.findViewById(R.id.layFilter).setOnClickListener(new FilterClickListener(this));
        this.findViewById(R.id.layHdrview).setOnClickListener(new HdrClickListener(this));
        this.findViewById(R.id.layBack).setOnClickListener(new BackClickListener(this));
        this.findViewById(R.id.layBg).setOnClickListener(new BackgroundClickListener(this));
        this.findViewById(R.id.layFlip).setOnClickListener(new FlipClickListener(this));

        this.findViewById(R.id.laySticker).setOnClickListener(new StickerClickListener(this));
        this.findViewById(R.id.layText).setOnClickListener(new TextClickListener(this));
        // Both save buttons share the same listener type.
        this.findViewById(R.id.laySave).setOnClickListener(new SaveImageClickListener(this));
        this.findViewById(R.id.laySaveImg).setOnClickListener(new SaveImageClickListener(this));

        this.findViewById(R.id.layNone).setOnClickListener(new ResetImageClickListener(this));
        this.findViewById(R.id.layColor).setOnClickListener(new ColorPickerClickListener(this));
        this.findViewById(R.id.layGallery).setOnClickListener(new GalleryClickListener(this));
        this.findViewById(R.id.layCamera).setOnClickListener(new CameraClickListener(this));


        this.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        this.vignetteSeekBar1.setOnSeekBarChangeListener(new FirstVignetteSeekBarListener(this));
        this.vignetteSeekBar2.setOnSeekBarChangeListener(new SecondVignetteSeekBarListener(this));
        this.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        this.contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekBarListener(this));
        this.saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekBarListener(this));
        this.temperatureSeekBar.setOnSeekBarChangeListener(new TemperatureSeekBarListener(this));
    }

    /**
     * Uses the same hand-off as selectSticker: the source is stored statically before
     * ImageBgActivity starts with request code 1, and that result takes the same path as code 4.
     */
    public final void selectBackground(int position) {
        PermissionConstants.selectedSource = ResourceLists.getBackgrounds().get(position).getSource();
        startActivityForResult(new Intent(getApplicationContext(),
                ImageBgActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored. Request codes: 1 background,
        // 2 gallery pick, 3 camera, 4 cut, 5 sticker, 6 custom sticker. The other screens return
        // their results through static fields in PermissionConstants, not through the intent.
        if (resultCode == RESULT_OK) {
            // Request code 1 skips this block and falls through to the shared background handling
            // at the end.
            if (requestCode != 1) {
                if (requestCode == 2) {
                    try {
                        // The picked image is copied to tempPhotoFile, because the cut screen
                        // reads it from that path. Any failure here drops the result and tells
                        // the user.
                        InputStream inputStream = getContentResolver().openInputStream(intent.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempPhotoFile);
                        // Both streams are closed after the copy, and the cut screen opens only
                        // once the file has been written completely.
                        copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();
                        showAdThenCut();
                        return;
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Could not open this image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (requestCode == 3) {
                    // The camera wrote straight into tempPhotoFile through EXTRA_OUTPUT, so no
                    // copy is needed here.
                    showAdThenCut();
                    return;
                } else if (requestCode == 4) {
                    // A null bitmap leaves the background as it was.
                    Bitmap bitmap = PermissionConstants.resultBitmap;
                    if (bitmap != null) {
                        backgroundBitmap = bitmap;
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), backgroundBitmap);
                        backgroundImageView.setBackground(drawable);
                        // A new bitmap background resets blur to 0 and re-enables the slider that
                        // onColorSelected turns off.
                        blurSeekBar.setProgress(0);
                        blurSeekBar.setEnabled(true);
                        return;
                    }
                    return;
                } else if (requestCode == 5) {
                    Bitmap bitmap = PermissionConstants.resultBitmap;
                    if (bitmap != null) {
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        // The returned bitmap is added as a new sticker; earlier stickers stay.
                        stickerView.addSticker(new ImageSticker(drawable));
                        return;
                    }
                    return;
                } else if (requestCode == 6) {
                    // Custom stickers arrive as a ready sticker object rather than as a bitmap.
                    CustomSticker resultSticker = PermissionConstants.resultSticker;
                    if (resultSticker != null) {
                        stickerView.addSticker(resultSticker);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            // Request code 1 ends here, with the same handling as code 4.
            Bitmap bitmap = PermissionConstants.resultBitmap;
            if (bitmap != null) {
                backgroundBitmap = bitmap;
                BitmapDrawable drawable = new BitmapDrawable(getResources(), backgroundBitmap);
                backgroundImageView.setBackground(drawable);
                blurSeekBar.setProgress(0);
                blurSeekBar.setEnabled(true);
            }
        }
    }

    /**
     * Copies until read returns -1, writing at most 1024 bytes per pass; for example, a 2500-byte
     * stream can be written as 1024, 1024 and 452. It does not close either stream, so the caller
     * must.
     */
    public void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes one panel at a time in this priority order and leaves the activity only when
        // no panel is open.
        if (this.closePanel.getVisibility() == View.VISIBLE) {
            // Closing the background panel also brings the main menu scroll back into view.
            this.bottomBar.setVisibility(View.GONE);
            this.backgroundMenuPanel.setVisibility(View.GONE);
            this.closePanel.setVisibility(View.GONE);
            this.mainMenuScroll.setVisibility(View.VISIBLE);
            this.backgroundListPanel.setVisibility(View.GONE);
        } else if (this.stickerRecycler.getVisibility() == View.VISIBLE) {
            this.bottomBar.setVisibility(View.GONE);
            this.stickerRecycler.setVisibility(View.GONE);
        } else if (this.filterRecycler.getVisibility() == View.VISIBLE) {
            this.bottomBar.setVisibility(View.GONE);
            this.filterRecycler.setVisibility(View.GONE);
        } else if (this.hdrPanel.getVisibility() == View.VISIBLE) {
            this.bottomBar.setVisibility(View.GONE);
            this.hdrPanel.setVisibility(View.GONE);
        } else if (this.magicRecycler.getVisibility() == View.VISIBLE) {
            this.bottomBar.setVisibility(View.GONE);
            this.magicRecycler.setVisibility(View.GONE);
            if (this.magicBrushView != null) {
                // Same reset that toggleMagicPanel applies when it hides the magic list.
                this.magicBrushView.setIsTouch("false");
            }
        } else if (this.brushDrawPanel.getVisibility() == View.VISIBLE) {
            this.bottomBar.setVisibility(View.GONE);
            this.brushDrawPanel.setVisibility(View.GONE);
            if (this.mainImageContainer != null) {
                // The snapshot is taken before the overlay view is removed, so whatever the
                // overlay shows becomes part of displayBitmap.
                displayBitmap = captureViewBitmap(this.mainImageContainer);
                brushImageView.setImageBitmap(displayBitmap);
                this.mainImageContainer.removeView(this.stickerOverlayView);
            }
        } else if (this.vignettePanel.getVisibility() == View.VISIBLE) {
            this.bottomBar.setVisibility(View.GONE);
            this.vignettePanel.setVisibility(View.GONE);
            this.vignetteView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must run before setContentView; Android throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit_image);
        // The ad starts loading before the views are set up, so it may already be loaded by the
        // time a photo is picked or an image is saved.
        initInterstitialAd();
        initViews();
    }

    /**
     * Loading is asynchronous. showAdThenCut and SaveImageTask check isAdLoaded and skip the ad
     * path when the ad is not ready.
     */
    public final void initInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new EditAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * The user cannot cancel this dialog, so the reference is kept in loadingDialog for later
     * dismissal. The transparent window background leaves only the inflated layout visible.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        GifView gifView = dialogLayout.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        this.loadingDialog = builder.create();
        this.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        // Releases the ad before the activity is torn down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * Starts a camera app with request code 3 and asks it to write the photo to tempPhotoFile
     * through a FileProvider URI. The authority string must match a provider declared for the app,
     * or getUriForFile throws. If no camera app exists, ActivityNotFoundException is swallowed and
     * nothing happens.
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(),
                        getApplicationContext().getPackageName() + ".my.package.name.provider", this.tempPhotoFile));
            } else {
                // Used when external storage is not mounted: the camera writes to tempPhotoFile in
                // the app's own files, which the cut screen reads.
                this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(),
                        getApplicationContext().getPackageName() + ".my.package.name.provider", this.tempPhotoFile));
            }
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Uses request code 2; onActivityResult copies the picked image into tempPhotoFile.
     */
    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Leads to the cut screen. With a loaded ad, it shows the ad dialog and hands over to
     * CutAdRunnable after 2000 ms. Otherwise it stores the temp file path in
     * PermissionConstants.imagePath and starts ImageCutActivity directly with request code 4.
     */
    public final void showAdThenCut() {

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            showAdDialog();
            new Handler().postDelayed(new CutAdRunnable(this), 2000L);
        } else {
            PermissionConstants.imagePath = tempPhotoFile.getPath();
            startActivityForResult(new Intent(getApplicationContext(),
                    ImageCutActivity.class), 4);
        }
    }

    /**
     * Appends 37 RGB triples to the static PermissionConstants.temperatureColors without clearing
     * the list first. Entries 0 to 17 keep blue at 255 while red and green rise, entry 18 is 255,
     * 255, 255, and later entries keep red at 255 while green and blue fall, ending at 255, 161,
     * 72. applyTintFilter uses a triple's channels divided by 255 as scales, so entry 18 leaves
     * the image unchanged.
     */
    public void initBrushColors() {
        PermissionConstants.temperatureColors.add(new RgbColor(161, 183, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(166, 187, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(171, 191, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(176, 195, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(181, 199, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(186, 203, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(191, 207, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(196, 210, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(201, 214, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(206, 217, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(211, 221, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(216, 224, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(221, 228, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(227, 232, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(236, 238, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(241, 241, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(247, 245, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(254, 250, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 255, 255));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 248, 248));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 244, 242));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 243, 234));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 240, 228));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 235, 220));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 232, 213));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 231, 204));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 223, 194));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 219, 186));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 215, 177));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 209, 163));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 204, 153));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 199, 143));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 193, 132));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 187, 120));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 177, 101));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 169, 87));
        PermissionConstants.temperatureColors.add(new RgbColor(255, 161, 72));
    }

    /**
     * Inclusive at both ends: randomInRange(0, 12) calls nextInt(13) and returns 0 to 12. A max
     * below min makes nextInt throw IllegalArgumentException.
     */
    public static int randomInRange(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    /**
     * Toggles the magic list. Opening it hides every other tool panel, so only one panel shows
     * above the bottom bar. Either way, it then snapshots mainImageContainer into displayBitmap,
     * shows that in brushImageView, removes the brush overlay and hides the vignette view.
     */
    public final void toggleMagicPanel() {
        if (this.magicRecycler.getVisibility() == View.VISIBLE) {
            this.bottomBar.setVisibility(View.GONE);
            this.magicRecycler.setVisibility(View.GONE);
            if (this.magicBrushView != null) {
                this.magicBrushView.setIsTouch("false");
            }
        } else {
            this.bottomBar.setVisibility(View.VISIBLE);
            this.magicRecycler.setVisibility(View.VISIBLE);
            this.filterRecycler.setVisibility(View.GONE);
            this.stickerRecycler.setVisibility(View.GONE);
            this.backgroundMenuPanel.setVisibility(View.GONE);
            this.hdrPanel.setVisibility(View.GONE);
            this.brushDrawPanel.setVisibility(View.GONE);
            this.vignettePanel.setVisibility(View.GONE);
        }
        if (this.mainImageContainer != null) {
            displayBitmap = captureViewBitmap(this.mainImageContainer);
            brushImageView.setImageBitmap(displayBitmap);
            this.mainImageContainer.removeView(this.stickerOverlayView);
        }
        this.vignetteView.setVisibility(View.GONE);
    }

    /**
     * Turns on the container's drawing cache, builds a bitmap from it and then turns caching back
     * off, so the cache is not kept between captures.
     */
    public final Bitmap captureMagicBrushBitmap() {
        magicBrushContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(magicBrushContainer.getDrawingCache());
        // setConfig exists from KitKat only. Older devices keep whatever config the cache had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        magicBrushContainer.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * A new BlurEffect is built on the given bitmap on each call, so the result depends only on
     * that bitmap and this progress value.
     */
    public Bitmap applyBlur(Bitmap bitmap, int progress) {
        BlurEffect blurEffect = new BlurEffect(bitmap);
        // Integer division gives radius progress / 10. For example, a progress of 0..9 gives radius 0 and
        // 95 gives 9.
        blurEffect.setRadius(progress / 10);
        return blurEffect.getResult();
    }

    @Override
    public void onMagicSelected(int effect) {
        // The touch coordinates are static on MagicBrushView and are reset on every selection,
        // whatever the effect.
        MagicBrushView.touchX = 0;
        MagicBrushView.touchY = 0;
        randomId = new Random().nextInt();
        // Keep the id non-negative.
        if (randomId < 0) {
            // Subtracting randomId * 2 negates the value; for example, -7 - (-14) = 7.
            // Integer.MIN_VALUE doubles to 0 in int arithmetic, so it stays negative.
            randomId -= randomId * 2;
        }

        // Effects outside 0 to 8 match no case and change nothing beyond the resets above. Cases 1
        // to 8 follow one sequence, except that case 3 adds no undo id and no extra rotation.
        switch (effect) {
            case 0:
                // Effect 0 clears the brush layer: it empties magicImageView, removes the brush
                // view and creates a fresh one. The fresh view joins the container only through
                // loadBrushBitmaps, so while currentMode is still 0 it stays detached.
                if (magicBrushView != null) {
                    magicBrushView.setIsTouch("false");
                }
                MagicBrushView.touchY = 0;
                magicImageView.setImageBitmap(null);
                magicBrushContainer.invalidate();
                magicBrushContainer.removeView(magicBrushView);
                System.gc();
                magicBrushView = new MagicBrushView(this);
                // Before any effect has been picked (currentMode 0) there is no brush to rebuild,
                // so loadBrushBitmaps is skipped.
                if (this.currentMode != 0) {
                    loadBrushBitmaps(this.currentMode);
                }
                break;
            case 1:
                MagicBrushView.touchY = 0;
                undoHistory.add(randomId);
                // The snapshot is taken before the old brush view is removed, so its strokes are
                // kept in magicImageView.
                snapshotBitmap = captureMagicBrushBitmap();
                magicImageView.setImageBitmap(snapshotBitmap);
                magicBrushContainer.invalidate();
                magicBrushContainer.removeView(magicBrushView);
                // Adds the rotationIndex degrees left from the last load to the shared matrix
                // before the new brush is built.
                transformMatrix.postRotate(rotationIndex);
                magicBrushView = new MagicBrushView(this);
                // Decodes the stamps for this effect and attaches the new brush view. currentMode
                // is updated afterwards, so a later effect 0 can rebuild this effect.
                loadBrushBitmaps(effect);
                currentMode = effect;
                break;
            case 2:
                MagicBrushView.touchY = 0;
                undoHistory.add(randomId);
                snapshotBitmap = captureMagicBrushBitmap();
                magicImageView.setImageBitmap(snapshotBitmap);
                magicBrushContainer.invalidate();
                magicBrushContainer.removeView(magicBrushView);
                transformMatrix.postRotate(rotationIndex);
                magicBrushView = new MagicBrushView(this);
                loadBrushBitmaps(effect);
                currentMode = effect;
                break;
            case 3:
                MagicBrushView.touchY = 0;
                snapshotBitmap = captureMagicBrushBitmap();
                magicImageView.setImageBitmap(snapshotBitmap);
                magicBrushContainer.invalidate();
                magicBrushContainer.removeView(magicBrushView);
                magicBrushView = new MagicBrushView(this);
                loadBrushBitmaps(effect);
                currentMode = effect;
                break;
            case 4:
                MagicBrushView.touchY = 0;
                undoHistory.add(randomId);
                snapshotBitmap = captureMagicBrushBitmap();
                magicImageView.setImageBitmap(snapshotBitmap);
                magicBrushContainer.invalidate();
                magicBrushContainer.removeView(magicBrushView);
                transformMatrix.postRotate(rotationIndex);
                magicBrushView = new MagicBrushView(this);
                loadBrushBitmaps(effect);
                currentMode = effect;
                break;
            case 5:
                MagicBrushView.touchY = 0;
                undoHistory.add(randomId);
                snapshotBitmap = captureMagicBrushBitmap();
                magicImageView.setImageBitmap(snapshotBitmap);
                magicBrushContainer.invalidate();
                magicBrushContainer.removeView(magicBrushView);
                transformMatrix.postRotate(rotationIndex);
                magicBrushView = new MagicBrushView(this);
                loadBrushBitmaps(effect);

                currentMode = effect;
                break;
            case 6:
                MagicBrushView.touchY = 0;
                undoHistory.add(randomId);
                snapshotBitmap = captureMagicBrushBitmap();
                magicImageView.setImageBitmap(snapshotBitmap);
                magicBrushContainer.invalidate();
                magicBrushContainer.removeView(magicBrushView);
                transformMatrix.postRotate(rotationIndex);
                magicBrushView = new MagicBrushView(this);
                loadBrushBitmaps(effect);
                currentMode = effect;
                break;
            case 7:
                MagicBrushView.touchY = 0;
                undoHistory.add(randomId);
                snapshotBitmap = captureMagicBrushBitmap();
                magicImageView.setImageBitmap(snapshotBitmap);
                magicBrushContainer.invalidate();
                magicBrushContainer.removeView(magicBrushView);
                transformMatrix.postRotate(rotationIndex);
                magicBrushView = new MagicBrushView(this);
                loadBrushBitmaps(effect);
                currentMode = effect;
                break;
            case 8:
                MagicBrushView.touchY = 0;
                undoHistory.add(randomId);
                snapshotBitmap = captureMagicBrushBitmap();
                magicImageView.setImageBitmap(snapshotBitmap);
                magicBrushContainer.invalidate();
                magicBrushContainer.removeView(magicBrushView);
                transformMatrix.postRotate(rotationIndex);
                magicBrushView = new MagicBrushView(this);
                loadBrushBitmaps(effect);
                currentMode = effect;
                break;
        }
    }

    /**
     * A plain colour replaces the bitmap background, so backgroundBitmap becomes null and the blur
     * slider is reset and disabled until a bitmap background comes back through onActivityResult.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        backgroundBitmap = null;
        backgroundImageView.setBackgroundColor(color);
        blurSeekBar.setProgress(0);
        blurSeekBar.setEnabled(false);
    }

    /**
     * Dismissing the dialog needs no handling here.
     */
    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * Always filters workingBitmap rather than the last result, so picking a second filter
     * replaces the first instead of stacking on it. In this class, workingBitmap is only assigned
     * in initViews.
     */
    @Override
    public void onFilterSelected(int position) {
        FilterRenderer filterBuilder = new FilterRenderer(activity);
        filterBuilder.setImage(workingBitmap);
        filterBuilder.setFilter(ResourceLists.getFilters(activity).get(position).getFilter());
        filteredBitmap = filterBuilder.getResult();
        filterView.setFilterProgress(filteredBitmap);
    }

    /**
     * Same capture as captureMagicBrushBitmap, but for any view passed in.
     */
    public final Bitmap captureViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Returns a new bitmap and leaves workingBitmap as it is; the only lasting effect is the
     * offsets written into colorMatrixValues.
     */
    public final Bitmap applyBrightnessFilter(int value) {
        float offset = (float) (value - 255);
        this.colorMatrixValues[4] = offset;
        // Brightness. The offset value - 255 is added to the red, green and blue outputs, so a value
        // of 255 leaves the image unchanged. For example, value = 300 adds +45 to each channel and
        // value = 200 subtracts 55. The offsets are written into the shared colorMatrixValues, so any
        // contrast or tint scale already stored there is applied as well.
        this.colorMatrixValues[9] = offset;
        this.colorMatrixValues[14] = offset;
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(this.colorMatrixValues);
        // The output has workingBitmap's size and config and is drawn from it through the filter,
        // so each adjustment starts from the same source pixels.
        Bitmap bitmap = Bitmap.createBitmap(this.workingBitmap.getWidth(), this.workingBitmap.getHeight(), this.workingBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixColorFilter);
        canvas.drawBitmap(this.workingBitmap, 0.0f, 0.0f, paint);
        return bitmap;
    }

    /**
     * A value of 0 sets every colour scale to 0, leaving only the brightness offsets.
     */
    public final Bitmap applyContrastFilter(int value) {
        // Contrast. The red, green and blue scales (indices 0, 6 and 12) are set to value / 255.
        // For example, value = 255 gives 1.0 and value = 510 gives 2.0. Offsets left in the shared array by
        // the brightness filter stay in effect.
        this.colorMatrixValues[0] = ((float) value) / 255.0f;
        // Green and blue copy red's scale, so contrast overwrites any tint scales that
        // applyTintFilter left in the array.
        this.colorMatrixValues[6] = this.colorMatrixValues[0];
        this.colorMatrixValues[12] = this.colorMatrixValues[0];
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(this.colorMatrixValues);
        Bitmap bitmap = Bitmap.createBitmap(this.workingBitmap.getWidth(), this.workingBitmap.getHeight(), this.workingBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixColorFilter);
        canvas.drawBitmap(this.workingBitmap, 0.0f, 0.0f, paint);
        return bitmap;
    }

    /**
     * Builds its own ColorMatrix and ignores colorMatrixValues, so brightness, contrast and tint
     * settings are not applied here. setSaturation(0) gives greyscale and 1 leaves the colours as
     * they are.
     */
    public final Bitmap applySaturationFilter(float saturation) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        Bitmap bitmap = Bitmap.createBitmap(this.workingBitmap.getWidth(), this.workingBitmap.getHeight(), this.workingBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixColorFilter);
        canvas.drawBitmap(this.workingBitmap, 0.0f, 0.0f, paint);
        return bitmap;
    }

    /**
     * Scales each channel by a temperature colour divided by 255. For example, position 0 is 161,
     * 183, 255, which gives about 0.63, 0.72 and 1.0. position must be a valid index into
     * temperatureColors, or get throws.
     */
    public final Bitmap applyTintFilter(int position) {

        int red = PermissionConstants.temperatureColors.get(position).getRed();
        int green = PermissionConstants.temperatureColors.get(position).getGreen();
        int blue = PermissionConstants.temperatureColors.get(position).getBlue();

        ColorMatrix colorMatrix = new ColorMatrix();
        // This local is the same array as the field, so these writes persist. A later brightness
        // call will inherit these channel scales; a contrast call replaces them.
        float[] colorMatrixValues = this.colorMatrixValues;
        colorMatrixValues[0] = red / 255.0f;
        colorMatrixValues[6] = green / 255.0f;
        colorMatrixValues[12] = blue / 255.0f;
        // Scale only the colour channels; offsets stay at zero.
        colorMatrix.set(new float[]{
                colorMatrixValues[0], 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, colorMatrixValues[6], 0.0F, 0.0F, 0.0F,
                0.0F, 0.0F, colorMatrixValues[12], 0.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        Bitmap tinted = Bitmap.createBitmap(this.workingBitmap.getWidth(), this.workingBitmap.getHeight(), this.workingBitmap.getConfig());
        Canvas canvas = new Canvas(tinted);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(this.workingBitmap, 0.0f, 0.0f, paint);
        return tinted;
    }

    /**
     * Mirrors the image left to right. createBitmap moves the mirrored result back to non-negative
     * coordinates, so a 100 by 50 source gives a 100 by 50 mirrored bitmap.
     */
    public Bitmap flipHorizontal(Bitmap source) {
        Matrix m = new Matrix();
        m.preScale(-1, 1);
        return Bitmap.createBitmap(
                source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

    /**
     * Saves captureLayout as a PNG under external storage, in a folder named after the app, then
     * scans it and opens the share screen. A failed save only shows a toast.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute on success and on failure.
         */
        public ProgressDialog progressDialog;

        public SaveImageTask() {
        }

        public SaveImageTask(StickerEventListener marker) {
            this();
        }

        /**
         * Runs off the UI thread but reads the drawing cache built in onPreExecute. The file name
         * comes from the current time to the second, so two saves in the same second write to the
         * same file.
         */
        @Override
        public File doInBackground(File... files) {
            FileOutputStream fileOutputStream;
            Bitmap drawingCache = captureLayout.getDrawingCache();
            String externalStorageDirectory = Environment.getExternalStorageDirectory().toString();
            String separator = File.separator;
            // The album folder is a folder named by the app_name string, directly under the
            // external storage root.
            String albumPath = externalStorageDirectory + separator + getResources().getString(R.string.app_name) + separator;
            File file = new File(albumPath, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            File albumDir = new File(albumPath);
            // mkdir creates only the last folder. If it fails, opening the stream throws and the
            // task returns null.
            if (!albumDir.exists()) {
                albumDir.mkdir();
            }
            try {
                fileOutputStream = new FileOutputStream(file);
                // The quality argument of 100 is ignored for PNG, which is lossless.
                drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                // Nothing is published and onPostExecute reports the failure.
                return null;
            }
            // Published through the same static imagePath that showAdThenCut uses for the cut
            // screen.
            PermissionConstants.imagePath = file.getAbsolutePath();
            return file;
        }

        @Override
        public void onPostExecute(File file) {
            // Undoes onPreExecute whatever the outcome: the cache is turned off, stickers are
            // unlocked and the vignette alpha goes back to 255.
            progressDialog.dismiss();
            captureLayout.setDrawingCacheEnabled(false);
            stickerView.setLocked(false);
            vignetteView.setPaintAlpha(255.0F);
            if (file == null) {
                Toast.makeText(EditImageActivity.this, "Could not save the image", Toast.LENGTH_SHORT).show();
                return;
            }
            // The media scanner adds the file to the media database, so gallery apps can list it.
            MediaScannerConnection.scanFile(EditImageActivity.this, new String[]{file.toString()}, null, new ScanCompletedListener(this));
            // Same ad branch as showAdThenCut: the dialog, then ShareAdRunnable after 2000 ms.
            // Without a loaded ad, the share screen opens at once.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                showAdDialog();
                new Handler().postDelayed(new ShareAdRunnable(EditImageActivity.this), 2000L);
                return;
            }
            startActivity(new Intent(getApplicationContext(), ShareActivity.class));
        }

        /**
         * Runs on the UI thread before doInBackground. It sets the vignette alpha to 0 and locks
         * the stickers before building the cache, so the cache is drawn in that state.
         */
        @Override
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(EditImageActivity.this);
            this.progressDialog.setTitle("Please wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            vignetteView.setPaintAlpha(0.0f);
            stickerView.setLocked(true);
            captureLayout.buildDrawingCache();
        }
    }

    /**
     * Looks up the _data column for a content URI. It returns null if the query gives no cursor or
     * no rows. getColumnIndexOrThrow throws IllegalArgumentException when the column is absent,
     * and the finally block still closes the cursor.
     */
    public String getPathFromUri(Uri uri) {
        String[] projection = {"_data"};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndexOrThrow("_data");
            // An empty cursor gives null; the cursor is closed either way.
            return cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            cursor.close();
        }
    }
}
