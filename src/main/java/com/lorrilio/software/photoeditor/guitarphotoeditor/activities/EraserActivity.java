/*
 * Cuts a subject out of a photo by erasing, restoring, lasso-masking or clearing similar colours,
 * then saves the result and opens ActivityFeather on it. The picture is decoded into sourceBitmap
 * and fitted to the view area as scaledBitmap. baseBitmap holds committed pixels, and workBitmap
 * is the displayed surface that `canvas` draws on. handleTouch maps screen points through the zoom
 * and pan of drawingView into bitmap pixels and builds a Path or a list of cleared pixels.
 * pushHistory files each finished operation into four parallel lists that undo, redo and
 * redrawCanvas replay over baseBitmap. onDestroy writes the flattened workBitmap to private
 * storage, which reloadImage can read back.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.lorrilio.software.photoeditor.guitarphotoeditor.R;
import com.lorrilio.software.photoeditor.guitarphotoeditor.util.BrushView;
import com.lorrilio.software.photoeditor.guitarphotoeditor.util.TouchImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import lal.adhish.gifprogressbar.GifView;

import unnamed.WidthSeekListener;
import unnamed.OffsetSeekListener;
import unnamed.LassoSeekListener;
import unnamed.ThresholdSeekListener;
import unnamed.FitClickListener;
import unnamed.ResetClickListener;
import unnamed.UndoClickListener;
import unnamed.OpenEditorRunnable;
import unnamed.RedoClickListener;
import unnamed.ShareClickListener;
import unnamed.LassoClickListener;
import unnamed.EraseClickListener;
import unnamed.RestoreClickListener;
import unnamed.TargetAreaClickListener;
import unnamed.ZoomClickListener;
import unnamed.ResetNeutralClickListener;
import unnamed.ResetPositiveClickListener;
import unnamed.CanvasTouchListener;
import unnamed.DelayedHideRunnable;
import unnamed.BannerAdListener;
import unnamed.InterstitialAdListener;
import unnamed.SmoothSeekListener;

public class EraserActivity extends Activity {

    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public int density;
    public TouchImageView drawingView;
    public ImageButton zoomBtn;
    /**
     * Stroke under construction, in bitmap pixel coordinates; pushHistory moves this object into
     * paths and starts a new Path, so each stored path is referenced only by the history.
     */
    public Path currentPath;
    public CheckBox checkbox;
    public ImageButton eraseBtn;
    public ImageButton fitBtn;
    public CircleImageView magnifier;
    /**
     * Result built by prepareShareBitmap and written out by SaveImageTask; it is at source
     * resolution when the image was downscaled for display.
     */
    public Bitmap editedBitmap;
    public ImageView strokeImage;
    public String imagePath;
    public RelativeLayout magContainer;
    public RelativeLayout imageViewContainer;
    public int containerHeight;
    public int screenWidth;
    public boolean floodRequested;
    /**
     * Set true when a fill seed or a colour removal is waiting to be kept; undo, redo and a fresh
     * fill tap reset it.
     */
    public boolean applyPending;
    /**
     * Selects SaveImageTask's white-backed JPEG branch; onShareClicked sets it false, so sharing
     * from there takes the PNG branch.
     */
    public boolean useWhiteBackground;
    /**
     * True only after buildScaledBitmap produced a reduced copy, which tells prepareShareBitmap to
     * map workBitmap back up to the source size.
     */
    public boolean hasBackground;
    /**
     * Becomes true once any point of the current stroke lands strictly inside the bitmap; strokes
     * that stay outside are not added to history.
     */
    public boolean strokeInside;
    public ImageButton lassoBtn;
    public int lassoX;
    public int lassoY;
    /**
     * Committed state that every redrawCanvas starts from; strokes evicted from a full history are
     * painted into it by commitOldestStroke.
     */
    public Bitmap baseBitmap;
    public LinearLayout mainLayout;
    public Point screenSize;
    public TextView offsetText;
    public AdView bannerAd;
    /**
     * Full-resolution image as decoded, after any rotation applied in onActivityResult.
     */
    public Bitmap sourceBitmap;
    public InterstitialAd interstitialAd;
    public AlertDialog adDialog;
    public ImageButton restoreBtn;
    public LinearLayout bannerBottom;
    public ImageButton redoBtn;
    /**
     * Move events seen in the current stroke, capped at moveThreshold; reaching it sets
     * moveEnabled, after which a second finger no longer cancels the stroke in handleTouch.
     */
    public int moveCount;
    public ImageButton resetBtn;
    public boolean moveEnabled;
    /**
     * Image fitted to the view, at the same size as workBitmap; restore strokes paint it back
     * through a shader and the restore overlay shows it underneath.
     */
    public Bitmap scaledBitmap;
    public ImageButton shareBtn;
    public Uri imageUri;
    public ProgressBar progressBar;
    /**
     * Fixed vertical finger-to-target distance, 66 px per whole density unit, used by the colour
     * tools and magnifier mode 2 instead of offsetValue.
     */
    public float touchOffset;
    public ImageButton targetAreaBtn;
    /**
     * Pixels cleared by the current colour operation; pushHistory moves it into pointHistory so
     * redraw and eviction can clear the same pixels again.
     */
    public Vector<Point> pendingPoints;
    public int seedX;
    /**
     * Brush width converted to bitmap pixels when a stroke begins, so a 70 px brush at zoom 2
     * paints a 35 px wide path.
     */
    public int strokeWidth;
    public int seedY;
    /**
     * Bitmap shown by drawingView and the target of canvas; it is rebuilt from baseBitmap plus
     * history on each redrawCanvas.
     */
    public Bitmap workBitmap;
    public LinearLayout thresholdContainer;
    public LinearLayout bottomBar;
    public LinearLayout lassoContainer;
    public LinearLayout bottomBar1;
    public BrushView brushView;
    public LinearLayout topBar;
    public ImageButton undoBtn;
    /**
     * Draws into workBitmap; reloadImage replaces it whenever workBitmap is recreated.
     */
    public Canvas canvas;
    /**
     * When true, reloadImage starts from the private file saved in onDestroy instead of the fitted
     * picture; every shown load path sets it false first.
     */
    public boolean restoreFromStorage;
    public LinearLayout widthContainer;
    /**
     * Chooses the magnifier's vertical offset: 1 uses brushView.offset, 2 uses touchOffset.
     */
    public int magnifierMode = 1;
    public float brushSize = 70.0f;
    /**
     * Active tool: 1 erase, 2 restore, 3 whole-image colour removal, 4 connected-area fill, 7
     * lasso; handleTouch and pushHistory branch on these values.
     */
    public int tool = 1;
    public int moveThreshold = 20;
    /**
     * 0 idle, 1 a one-finger stroke in progress, 5 the gesture went to drawingView; undo, redo,
     * fit and share do nothing unless it is 0.
     */
    public int touchState = 0;
    /**
     * Vertical distance in screen pixels between the finger and the point a stroke is drawn at, so
     * the finger does not cover the brush; the offset seek bars range 0 to 350.
     */
    public int offsetValue = 250;
    public float blurRadius = 1.0f;
    /**
     * Largest per-channel difference colorsClose accepts; a tap with the fill tool resets it to
     * 25.
     */
    public int colorTolerance = 50;
    public int buttonMargin = 0;
    /**
     * Undo depth; pushHistory commits the oldest entry into baseBitmap once the lists hold this
     * many.
     */
    public int maxHistory = 10;
    /**
     * strokeWidths, strokeTypes, paths and pointHistory are parallel: index n of each describes
     * the same operation, so every add or remove must touch all four.
     */
    public Vector<Integer> strokeWidths = new Vector<>();
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    public Vector<Integer> strokeTypes = new Vector<>();
    public boolean zoomActive = false;
    public SeekBar offsetSeek = null;
    public SeekBar lassoSeek = null;
    public ArrayList<Path> paths = new ArrayList<>();
    /**
     * Redo lists mirror the four history lists and also stay index-aligned; undo appends to them
     * and redo pops from their ends.
     */
    public Vector<Integer> redoStrokeWidths = new Vector<>();
    public Vector<Integer> redoStrokeTypes = new Vector<>();
    public ArrayList<Path> redoPaths = new ArrayList<>();
    public ArrayList<Vector<Point>> redoPointLists = new ArrayList<>();
    public ArrayList<Vector<Point>> pointHistory = new ArrayList<>();
    public SeekBar thresholdSeek = null;
    public SeekBar widthSeek = null;
    public SeekBar smoothSeek = null;
    /**
     * Filled in the same order as toolLabels in bindViews, so highlightTool pairs an icon with its
     * label by index.
     */
    public ImageView[] toolIcons = new ImageView[5];
    public TextView[] toolLabels = new TextView[5];

    /**
     * Builds a dialog from dialog_ad showing an animated image; the transparent window background
     * leaves only the layout visible, and the dialog cannot be dismissed by the user.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_ad, null);
        builder.setView(view);
        builder.setCancelable(false);
        final GifView gifView = view.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        adDialog = builder.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }


    /**
     * Switches to the connected-area fill tool (4), shows the threshold controls and the crosshair
     * indicator.
     */
    public void onTargetAreaClicked() {
        setStrokeIndicator(70, 2);
        applyPending = false;
        if (tool != 4) {
            applyPending = false;
        }
        widthContainer.setVisibility(View.GONE);
        thresholdContainer.setVisibility(View.VISIBLE);
        lassoContainer.setVisibility(View.GONE);
        // Leaving restore mode needs a redraw with the new tool already set, so redrawCanvas skips
        // the restore overlay.
        if (tool == 2) {
            tool = 4;
            redrawCanvas(false);
        }
        brushView.setMode(2);
        tool = 4;
        highlightTool(targetAreaBtn);
        zoomActive = false;
        brushView.invalidate();
    }


    /**
     * Moves the newest entry of each history list to the redo lists; removing the same index from
     * all four keeps them aligned.
     */
    public void onUndoClicked() {
        if (touchState != 0) {
            System.out.println("undoBtnClicked return");
            return;
        }
        applyPending = false;
        int i = paths.size();
        if (i != 0) {
            if (i == 1) {
                undoBtn.setEnabled(false);
            }
            // For example, with three strokes i becomes 2, so entry 2 moves to redo and undo stays
            // enabled for the remaining two.
            i--;
            redoPointLists.add(pointHistory.remove(i));
            redoPaths.add(paths.remove(i));
            redoStrokeTypes.add(strokeTypes.remove(i));
            redoStrokeWidths.add(strokeWidths.remove(i));
            if (!redoBtn.isEnabled()) {
                redoBtn.setEnabled(true);
            }
            redrawCanvas(false);
        }
    }

    /**
     * Acts only when the newest entry is a colour removal (type 6): it copies each recorded pixel
     * back from scaledBitmap into workBitmap and drops the entry from all four lists; paths must
     * not be empty, since get(-1) throws.
     */
    public void revertRestoreStroke() {
        int i = paths.size() - 1;
        if (strokeTypes.get(i) == 6) {
            Vector<Point> points = pointHistory.get(i);
            for (int j = 0; j < points.size(); j++) {
                Point pt = points.get(j);
                // Pixels come back from the fitted original, not from the state before the
                // removal.
                workBitmap.setPixel(pt.x, pt.y, scaledBitmap.getPixel(pt.x, pt.y));
            }
            pointHistory.remove(i);
            paths.remove(i);
            strokeTypes.remove(i);
            strokeWidths.remove(i);
        }
    }

    /**
     * Shifts the brush indicator by the change in offset, so moving the offset from 250 to 300
     * moves centerY down by 50.
     */
    public void updateBrushSize() {
        int offset = offsetValue;
        float delta = offset - brushView.offset;
        brushView.centerY += delta;
        brushView.offset = offset;
        brushView.invalidate();
    }

    /**
     * The indicator radius is half the brush size, so a brush of 70 draws a 35 px radius circle.
     */
    public void updateBrushRadius() {
        brushView.radius = brushSize / 2.0f;
        brushView.invalidate();
    }

    /**
     * With zoomActive set, handleTouch passes every event to drawingView for panning and zooming
     * instead of drawing.
     */
    public void onZoomClicked() {
        zoomActive = true;
        highlightTool(zoomBtn);
        brushView.setMode(0);
        brushView.invalidate();
    }

    /**
     * Keeps only the pixels inside currentPath: a copy of workBitmap is taken, workBitmap is
     * cleared, the path is filled opaque and the copy is drawn with SRC_IN, so a pixel outside the
     * path ends fully transparent.
     */
    public final void applyPreviewMask() {
        Bitmap original = workBitmap.copy(workBitmap.getConfig(), true);
        new Canvas(original).drawBitmap(workBitmap, 0, 0, null);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawPath(currentPath, paint);
        // SRC_IN keeps the copy's pixels only where the path fill left alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(original, 0, 0, paint);
        drawingView.invalidate();
    }

    /**
     * Redraws the whole of currentPath on each move event, with a blur mask softening its edges;
     * callers in handleTouch only use it for erase and restore.
     */
    public final void drawStroke() {
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        if (tool == 1) {
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // SRC with a transparent colour writes zero alpha along the path instead of blending,
            // which erases.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else if (tool == 2) {
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The shader is anchored at the bitmap origin, so each pixel under the path gets
            // scaledBitmap's pixel at the same coordinates.
            BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            paint.setColor(Color.WHITE);
            paint.setShader(shader);
        }
        canvas.drawPath(currentPath, paint);
        drawingView.invalidate();
    }

    /**
     * Switches to the erase tool (1), shows the width controls and the filled brush indicator at
     * the current brush size.
     */
    public void onEraseClicked() {
        setStrokeIndicator((int) brushSize, 1);
        widthContainer.setVisibility(View.VISIBLE);
        thresholdContainer.setVisibility(View.GONE);
        lassoContainer.setVisibility(View.GONE);
        // Leaving restore mode needs a redraw with the new tool already set, so the restore
        // overlay disappears.
        if (tool == 2) {
            tool = 1;
            redrawCanvas(false);
        }
        zoomActive = false;
        tool = 1;
        highlightTool(eraseBtn);
        brushView.setMode(1);
        brushView.invalidate();
    }


    /**
     * Resets drawingView's zoom unless a touch gesture is in progress.
     */
    public void onFitClicked() {
        if (touchState != 0) {
            System.out.println("fitBtnClicked return");
        } else {
            drawingView.resetZoom();
        }
    }

    /**
     * Reads the PNG that saveEditedToStorage wrote to the app's private file; it returns null if
     * the file is missing or unreadable.
     */
    public Bitmap loadEditedFromStorage() {
        System.out.println("dhaka gatBmEditedfromInternalStorage");
        try {
            FileInputStream fis = openFileInput("BITMAP_EDITED");
            Bitmap bm = BitmapFactory.decodeStream(fis);
            fis.close();
            return bm;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            System.out.println("dhaka FileNotFoundException");
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dhaka IOException");
            return null;
        }
    }

    /**
     * Together with getZoom this gives the mapping used by every tool: bitmap coordinate = (screen
     * coordinate − transform) / zoom.
     */
    public PointF getTransform() {
        return drawingView.getTransForm();
    }

    public float getZoom() {
        return drawingView.getCurrentZoom();
    }

    /**
     * Looks up all views and assigns the bar drawables; thresholdContainer and lassoContainer
     * start hidden, so the width controls show first.
     */
    public void bindViews() {
        mainLayout = findViewById(R.id.mainLayOut);
        widthContainer = findViewById(R.id.widthcontainer);
        thresholdContainer = findViewById(R.id.thresholdcontainer);
        lassoContainer = findViewById(R.id.lassocontainer);
        thresholdContainer.setVisibility(View.GONE);
        lassoContainer.setVisibility(View.GONE);
        drawingView = findViewById(R.id.drawingImageView);
        brushView = findViewById(R.id.brushContainingView);
        topBar = findViewById(R.id.topBar);
        bottomBar = findViewById(R.id.bottomBar);
        bottomBar1 = findViewById(R.id.bottomBar1);
        imageViewContainer = findViewById(R.id.imageViewContainer);
        fitBtn = findViewById(R.id.fitBtn);
        resetBtn = findViewById(R.id.resetBtn);
        shareBtn = findViewById(R.id.shareBtn);
        undoBtn = findViewById(R.id.undoBtn);
        redoBtn = findViewById(R.id.redoBtn);
        lassoBtn = findViewById(R.id.lassoBtn);
        eraseBtn = findViewById(R.id.eraseBtn);
        restoreBtn = findViewById(R.id.restoreBtn);
        targetAreaBtn = findViewById(R.id.targetAreaBtn);
        zoomBtn = findViewById(R.id.zoomBtn);
        lassoSeek = findViewById(R.id.lassoSeekBar);
        lassoSeek.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
        offsetSeek = findViewById(R.id.offsetSeekBar);
        offsetSeek.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
        smoothSeek = findViewById(R.id.smoothSeekBar);
        smoothSeek.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
        widthSeek = findViewById(R.id.widthSeekBar);
        widthSeek.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
        thresholdSeek = findViewById(R.id.thresholdSeekBar);
        thresholdSeek.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar));
        offsetText = findViewById(R.id.ofsetText);
        // Order matters here: index n of toolIcons and toolLabels must name the same tool for
        // highlightTool.
        toolIcons[0] = eraseBtn;
        toolIcons[1] = targetAreaBtn;
        toolIcons[2] = lassoBtn;
        toolIcons[3] = restoreBtn;
        toolIcons[4] = zoomBtn;
        toolLabels[0] = findViewById(R.id.txtErase);
        toolLabels[1] = findViewById(R.id.txtAuto);
        toolLabels[2] = findViewById(R.id.txtLasso);
        toolLabels[3] = findViewById(R.id.txtRepair);
        toolLabels[4] = findViewById(R.id.txtZoom);
    }

    public boolean isNetworkConnected() {
        // "connectivity" is the connectivity service name; it returns false when there is no
        // active network or it is not connecting.
        NetworkInfo info = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Switches to the lasso tool (7), shows the lasso offset bar and the crosshair indicator.
     */
    public void onLassoClicked() {
        setStrokeIndicator(70, 2);
        widthContainer.setVisibility(View.GONE);
        thresholdContainer.setVisibility(View.GONE);
        lassoContainer.setVisibility(View.VISIBLE);
        if (tool == 2) {
            tool = 7;
            redrawCanvas(false);
        }
        zoomActive = false;
        tool = 7;
        highlightTool(lassoBtn);
        brushView.setMode(3);
        brushView.invalidate();
    }

    public final void loadBannerAd() {
        // Creates a 50 dp banner, adds it to banner_container and starts loading it; onCreate
        // calls this only when a network is present.
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
        bannerAd.setAdListener(new BannerAdListener(this));
        bannerAd.loadAd();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 takes a bitmap from the "data" extra; request 1 decodes a picked image URI.
        // Both then reset zoom and rebuild all working bitmaps from the new source.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 2 && resultCode == RESULT_OK) {
                if (sourceBitmap != null) {
                    sourceBitmap.recycle();
                    sourceBitmap = null;
                }
                // The old source is recycled first; this bitmap replaces it, and reloadImage fits
                // it to the view.
                sourceBitmap = (Bitmap) data.getExtras().get("data");
                restoreFromStorage = false;
                onFitClicked();
                reloadImage();
            } else if (requestCode == 1 && resultCode == RESULT_OK) {
                imageUri = data.getData();
                // The file path is kept in imagePath; it is null when the provider has no "_data"
                // column.
                imagePath = getRealPathFromUri(EraserActivity.this, imageUri);
                try {
                    // Opened first, so an image that can't be opened leaves the current one.
                    InputStream pickedStream = getContentResolver().openInputStream(imageUri);
                    if (sourceBitmap != null) {
                        sourceBitmap.recycle();
                        sourceBitmap = null;
                    }
                    if (scaledBitmap != null) {
                        scaledBitmap.recycle();
                        scaledBitmap = null;
                    }
                    if (workBitmap != null) {
                        workBitmap.recycle();
                        workBitmap = null;
                    }
                    sourceBitmap = BitmapFactory.decodeStream(pickedStream);
                    pickedStream.close();
                    Matrix matrix = new Matrix();
                    System.out.println("dhaka before setBitMap");
                    // The rotation in degrees from the media store turns the decoded bitmap
                    // upright before fitting.
                    matrix.postRotate(getImageOrientation(getBaseContext(), data.getData()));
                    sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                    // Cleared so reloadImage fits the new picture instead of reading the previous
                    // edit from storage.
                    restoreFromStorage = false;
                    onFitClicked();
                    reloadImage();
                } catch (IOException e) {
                    System.out.println("dhaka before FileNotFoundException");
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraser);
        bannerBottom = findViewById(R.id.baannnerbottom);
        if (isNetworkConnected()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }
        loadInterstitialAd();
        magnifier = findViewById(R.id.imageMag);
        magContainer = findViewById(R.id.relMag);
        strokeImage = findViewById(R.id.imageStroke);
        checkbox = findViewById(R.id.checkbox);
        setRequestedOrientation(1);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        // Order matters: paths exist before any touch, views are bound before setupLayout, and
        // setupLayout sets screenWidth and containerHeight before reloadImage uses them in
        // buildScaledBitmap.
        initPaths();
        bindViews();
        setupLayout();
        bindClickListeners();
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        // The "image" extra is a file path; if no file exists there, sourceBitmap stays null.
        String imgpath = getIntent().getStringExtra("image");
        File image = new File(imgpath);
        if (image.exists()) {
            sourceBitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
        }
        onFitClicked();
        restoreFromStorage = false;
        reloadImage();
        setBrushPosition(screenSize.x / 2, screenSize.y / 2);
        drawingView.setOnTouchListener(new CanvasTouchListener(this));
        smoothSeek.setMax(99);
        smoothSeek.setOnSeekBarChangeListener(new SmoothSeekListener(this));
        widthSeek.setMax(100);
        // The width bar shows brushSize − 20, so the default brush of 70 starts at progress 50.
        widthSeek.setProgress((int) (brushSize - 20.0f));
        setStrokeIndicator((int) brushSize, 1);
        widthSeek.setOnSeekBarChangeListener(new WidthSeekListener(this));
        offsetSeek.setMax(350);
        offsetSeek.setProgress(offsetValue);
        offsetSeek.setOnSeekBarChangeListener(new OffsetSeekListener(this));
        lassoSeek.setMax(350);
        lassoSeek.setProgress(offsetValue);
        lassoSeek.setOnSeekBarChangeListener(new LassoSeekListener(this));
        thresholdSeek.setMax(50);
        thresholdSeek.setProgress(25);
        thresholdSeek.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("dhaka:onDestroy");
        // History is flattened onto workBitmap without the restore overlay before saving, so the
        // stored file is the clean result that reloadImage can read back.
        redrawCanvas(true);
        saveEditedToStorage(workBitmap);

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (baseBitmap != null) {
            baseBitmap.recycle();
            baseBitmap = null;
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (scaledBitmap != null) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }
        if (workBitmap != null) {
            workBitmap.recycle();
            workBitmap = null;
        }
        if (editedBitmap != null) {
            editedBitmap.recycle();
            editedBitmap = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        System.out.println("dhaka:onSaveInstanceState");
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("dhaka:onStop");
    }

    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    public final void prepareShareBitmap() {
        // Returns to source resolution. A white mask is punched out with DST_OUT by the upscaled
        // workBitmap, and that mask is then punched out of the source. Where workBitmap is opaque,
        // the mask is clear and the source pixel stays; where workBitmap is transparent, the mask
        // is opaque and the source pixel is removed.
        if (hasBackground) {
            Bitmap middle = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas canvas = new Canvas(middle);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            Rect srcRect = new Rect(0, 0, workBitmap.getWidth(), workBitmap.getHeight());
            Rect destRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            canvas.drawRect(destRect, paint);
            // DST_OUT keeps the white rectangle only where workBitmap has no alpha, so the mask
            // marks the erased area.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(workBitmap, srcRect, destRect, paint);
            editedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            Canvas resultCanvas = new Canvas(editedBitmap);
            resultCanvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, null);
            Paint resultPaint = new Paint();
            // The second DST_OUT removes source pixels wherever the mask is opaque, so the kept
            // area matches the edit.
            resultPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            resultCanvas.drawBitmap(middle, 0.0f, 0.0f, resultPaint);
            return;
        }
        // With no downscale the edit is already at full size, so a mutable copy is enough.
        editedBitmap = workBitmap.copy(workBitmap.getConfig(), true);
    }

    public void onRestoreClicked() {
        setStrokeIndicator((int) brushSize, 1);
        // On entering restore mode, shows the fitted original under a white wash at alpha 100 with
        // the current edit on top, so erased parts remain faintly visible to paint back.
        if (tool != 2) {
            Bitmap bitmap = workBitmap.copy(workBitmap.getConfig(), false);
            canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
            // The wash is drawn before the copy of the edit, so only the erased areas are tinted.
            canvas.drawColor(Color.argb(100, 255, 255, 255));
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        }
        widthContainer.setVisibility(View.VISIBLE);
        thresholdContainer.setVisibility(View.GONE);
        lassoContainer.setVisibility(View.GONE);
        zoomActive = false;
        tool = 2;
        highlightTool(restoreBtn);
        brushView.setMode(1);
        brushView.invalidate();
    }


    public void onRedoClicked() {
        if (touchState != 0) {
            System.out.println("redoBtnClicked return");
            return;
        }
        applyPending = false;
        // Mirrors undo: the newest redo entry returns to the end of each history list, and the
        // lists stay aligned.
        int i = redoPaths.size();
        if (i != 0) {
            if (i == 1) {
                redoBtn.setEnabled(false);
            }
            i--;
            pointHistory.add(redoPointLists.remove(i));
            paths.add(redoPaths.remove(i));
            strokeTypes.add(redoStrokeTypes.remove(i));
            strokeWidths.add(redoStrokeWidths.remove(i));
            if (!undoBtn.isEnabled()) {
                undoBtn.setEnabled(true);
            }
            redrawCanvas(false);
        }
    }


    public void showResetDialog() {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle("Warning!");
        alert.setMessage("Progress will be lost. Are you sure?");
        // The neutral button is "No" and the negative button is "Yes"; each has its own listener.
        alert.setNeutralButton("No", new ResetNeutralClickListener(this));
        alert.setNegativeButton("Yes", new ResetPositiveClickListener(this));
        alert.show();
    }

    /**
     * Empties all eight history and redo lists and disables both buttons, leaving baseBitmap as
     * the only state.
     */
    public void clearHistory() {
        undoBtn.setEnabled(false);
        redoBtn.setEnabled(false);
        pointHistory.clear();
        redoPointLists.clear();
        paths.clear();
        strokeWidths.clear();
        strokeTypes.clear();
        redoPaths.clear();
        redoStrokeWidths.clear();
        redoStrokeTypes.clear();
    }

    /**
     * Empties only the redo side; a new operation calls this so a branched history cannot be
     * redone.
     */
    public void clearRedoHistory() {
        redoBtn.setEnabled(false);
        redoPointLists.clear();
        redoPaths.clear();
        redoStrokeWidths.clear();
        redoStrokeTypes.clear();
    }

    public void reloadImage() {
        // Rebuilds all working state from sourceBitmap: hasBackground starts false and
        // buildScaledBitmap sets it if it downscales.
        hasBackground = false;
        if (scaledBitmap != null) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }
        if (workBitmap != null) {
            workBitmap.recycle();
            workBitmap = null;
        }
        canvas = null;
        // scaledBitmap must exist before baseBitmap, since both branches below can copy from it.
        scaledBitmap = buildScaledBitmap(true);
        // When the stored edit is missing, the fitted picture is used, the same as a fresh load.
        if (restoreFromStorage) {
            Bitmap stored = loadEditedFromStorage();
            if (stored != null) {
                baseBitmap = stored.copy(Bitmap.Config.ARGB_8888, true);
                stored.recycle();
            } else {
                baseBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } else {
            baseBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // workBitmap is a separate ARGB_8888 surface, so drawing never touches baseBitmap until a
        // stroke is evicted from history.
        workBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(workBitmap);
        canvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
        drawingView.setImageBitmap(workBitmap);
        // Old history would refer to pixels of the previous image, so it is cleared before the
        // erase tool is selected.
        clearHistory();
        onEraseClicked();
    }

    public void bindClickListeners() {
        fitBtn.setOnClickListener(new FitClickListener(this));
        resetBtn.setOnClickListener(new ResetClickListener(this));
        undoBtn.setOnClickListener(new UndoClickListener(this));
        redoBtn.setOnClickListener(new RedoClickListener(this));
        shareBtn.setOnClickListener(new ShareClickListener(this));
        lassoBtn.setOnClickListener(new LassoClickListener(this));
        eraseBtn.setOnClickListener(new EraseClickListener(this));
        restoreBtn.setOnClickListener(new RestoreClickListener(this));
        targetAreaBtn.setOnClickListener(new TargetAreaClickListener(this));
        zoomBtn.setOnClickListener(new ZoomClickListener(this));
    }

    public void setupLayout() {
        // Sizes the image area and controls from the display size and the integer density.
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        // Density is truncated and at least 1, so touchOffset is 66 × density, for example 132 px
        // at density 2.
        density = Math.max(1, (int) getResources().getDisplayMetrics().density);
        touchOffset = density * 66;
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The image area gets the screen height minus the top bar and both bottom bars;
        // screenWidth and containerHeight record the size buildScaledBitmap fits into.
        imageViewContainer.getLayoutParams().height = (screenSize.y - (((topBar.getLayoutParams().height + bottomBar.getLayoutParams().height) + bottomBar1.getLayoutParams().height)));
        progressBar.setTranslationX((screenSize.x / 2) - (density * 33));
        progressBar.setTranslationY((imageViewContainer.getLayoutParams().height / 2) - (density * 33));
        screenWidth = screenSize.x;
        containerHeight = imageViewContainer.getLayoutParams().height;
        int i = density;
        // Example at width 1080 and density 2: 1080 − 210 = 870, so the width and offset bars are
        // 435 px each.
        int minWidth = screenSize.x - ((i * 55) + (i * 50));
        ((LinearLayout.LayoutParams) widthSeek.getLayoutParams()).width = minWidth / 2;
        ((LinearLayout.LayoutParams) offsetSeek.getLayoutParams()).width = minWidth / 2;
        minWidth = (screenSize.x - (density * 80));
        // The threshold bar is at most 350 dp wide. Because density is truncated to an int here, a
        // screen density of 2.625 counts as 2, and one below 1 counts as 1.
        if (minWidth / density > 350) {
            minWidth = density * 350;
        }
        LinearLayout.LayoutParams tp = (LinearLayout.LayoutParams) thresholdSeek.getLayoutParams();
        tp.width = minWidth;
        thresholdSeek.setLayoutParams(tp);
        LinearLayout.LayoutParams lpFit = (LinearLayout.LayoutParams) fitBtn.getLayoutParams();
        // Five top buttons each take a sixth of the width and five tool buttons a fifth, for
        // example 180 px and 216 px on a 1080 px screen.
        lpFit.width = (screenSize.x / 6) - buttonMargin;
        fitBtn.setLayoutParams(lpFit);
        LinearLayout.LayoutParams lpReset = (LinearLayout.LayoutParams) resetBtn.getLayoutParams();
        lpReset.width = (screenSize.x / 6) - buttonMargin;
        resetBtn.setLayoutParams(lpReset);
        LinearLayout.LayoutParams lpUndo = (LinearLayout.LayoutParams) undoBtn.getLayoutParams();
        lpUndo.width = (screenSize.x / 6) - buttonMargin;
        undoBtn.setLayoutParams(lpUndo);
        LinearLayout.LayoutParams lpRedo = (LinearLayout.LayoutParams) redoBtn.getLayoutParams();
        lpRedo.width = (screenSize.x / 6) - buttonMargin;
        redoBtn.setLayoutParams(lpRedo);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) shareBtn.getLayoutParams();
        lp.width = (screenSize.x / 6) - buttonMargin;
        shareBtn.setLayoutParams(lp);
        LinearLayout.LayoutParams lpLasso = (LinearLayout.LayoutParams) lassoBtn.getLayoutParams();
        lpLasso.width = screenSize.x / 5;
        lassoBtn.setLayoutParams(lpLasso);
        LinearLayout.LayoutParams lpErase = (LinearLayout.LayoutParams) eraseBtn.getLayoutParams();
        lpErase.width = screenSize.x / 5;
        eraseBtn.setLayoutParams(lpErase);
        LinearLayout.LayoutParams lpRestore = (LinearLayout.LayoutParams) restoreBtn.getLayoutParams();
        lpRestore.width = screenSize.x / 5;
        restoreBtn.setLayoutParams(lpRestore);
        LinearLayout.LayoutParams lpTarget = (LinearLayout.LayoutParams) targetAreaBtn.getLayoutParams();
        lpTarget.width = screenSize.x / 5;
        targetAreaBtn.setLayoutParams(lpTarget);
        LinearLayout.LayoutParams lpZoom = (LinearLayout.LayoutParams) zoomBtn.getLayoutParams();
        lpZoom.width = screenSize.x / 5;
        zoomBtn.setLayoutParams(lpZoom);
    }

    public void onShareClicked() {
        if (touchState != 0) {
            System.out.println("shareBtnClicked return");
            return;
        }
        // In restore mode the canvas first gets a clean redraw so the green overlay is not in the
        // shared image, and the overlay is then painted back for display.
        if (tool == 2) {
            redrawCanvas(true);
            prepareShareBitmap();
            Bitmap bitmap = workBitmap.copy(workBitmap.getConfig(), false);
            canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
            canvas.drawColor(Color.argb(150, 0, 255, 20));
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        } else {
            prepareShareBitmap();
        }
        // The spinner stays until SaveImageTask finishes.
        progressBar.setVisibility(View.VISIBLE);
        useWhiteBackground = false;
        new SaveImageTask().execute(new String[0]);
    }


    public String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Asks the content provider for the "_data" column, which holds a file path for
            // media-store URIs.
            String[] proj = {"_data"};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // No cursor, no row or no "_data" column gives null.
            int columnIndex = cursor == null ? -1 : cursor.getColumnIndex("_data");
            return columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Writes editedBitmap to external storage off the UI thread, then opens ActivityFeather on the
     * written file.
     */
    public class SaveImageTask extends AsyncTask<String, Void, Boolean> {
        public File outputFile;

        public SaveImageTask() {
        }

        @Override
        public void onPreExecute() {
            // FLAG_NOT_TOUCHABLE blocks input while the save runs and is cleared in
            // onPostExecute.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public Boolean doInBackground(String... params) {
            try {
                // The white-background branch flattens transparency first, because JPEG has no
                // alpha.
                if (useWhiteBackground) {
                    outputFile = saveBitmapFile(whiteBackground(editedBitmap), 2);
                } else {
                    outputFile = saveBitmapFile(editedBitmap, 1);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean success) {
            progressBar.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Any exception in the background step, or a null file, ends here with a toast and no
            // navigation.
            if (!success || outputFile == null) {
                Toast.makeText(getApplicationContext(), "Could not save the image", Toast.LENGTH_SHORT).show();
                return;
            }
            // With an ad loaded, the ad dialog shows and OpenEditorRunnable runs 2000 ms later
            // with the output file; otherwise ActivityFeather opens at once with the file URI.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                showAdDialog();
                new Handler().postDelayed(new OpenEditorRunnable(EraserActivity.this, outputFile), 2000);
            } else {
                Intent i = new Intent(getApplicationContext(), ActivityFeather.class);
                i.setData(Uri.fromFile(outputFile));
                startActivity(i);
            }
        }
    }


    public final void pushHistory() {
        // At ten entries the oldest is painted into baseBitmap before being dropped, so
        // redrawCanvas produces the same image with one fewer entry; commitOldestStroke must run
        // before the removes.
        if (paths.size() >= maxHistory) {
            commitOldestStroke();
            pointHistory.remove(0);
            paths.remove(0);
            strokeTypes.remove(0);
            strokeWidths.remove(0);
        }
        // The first entry enables undo; redo was cleared when the stroke began.
        if (paths.size() == 0) {
            undoBtn.setEnabled(true);
            redoBtn.setEnabled(false);
        }
        // stroke types: 1 erase, 2 restore, 6 color removal, 7 lasso
        if (tool == 1) {
            strokeTypes.add(1);
        } else if (tool == 2) {
            strokeTypes.add(2);
        } else if (tool == 4 || tool == 3) {
            strokeTypes.add(6);
        } else if (tool == 7) {
            strokeTypes.add(7);
        }
        // Both colour tools are filed as type 6 and replayed from the pixel list; path tools add
        // an empty pendingPoints, which keeps pointHistory aligned.
        strokeWidths.add(strokeWidth);
        paths.add(currentPath);
        currentPath = new Path();
        // Fresh objects replace currentPath and pendingPoints, because the history now holds the
        // old ones.
        pointHistory.add(pendingPoints);
        pendingPoints = new Vector<>();
    }

    public final void showLoadingAndHide() {
        // Hides the threshold bar, blocks touches and disables the bar; DelayedHideRunnable is
        // posted to run 100 ms later.
        thresholdContainer.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        thresholdSeek.setEnabled(false);
        new Handler().postDelayed(new DelayedHideRunnable(this), 100);
    }

    public final void handleTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Zoom mode, or a second finger before the stroke reached moveThreshold moves, turns the
        // gesture into pan or zoom for drawingView.
        if (zoomActive || (event.getPointerCount() != 1 && !moveEnabled)) {
            // A partly drawn stroke is discarded: erase and restore need a full redraw to remove
            // painted pixels, while a lasso only clears its outlines.
            if (moveCount > 0) {
                if (tool == 1 || tool == 2) {
                    redrawCanvas(false);
                    currentPath.reset();
                } else if (tool == 7) {
                    currentPath.reset();
                    brushView.lassoPath.reset();
                    brushView.invalidate();
                }
                moveCount = 0;
            }
            drawingView.onTouchEvent(event);
            // State 5 keeps later move events in this gesture from drawing and makes finger-up
            // skip history.
            touchState = 5;
        } else if (action == MotionEvent.ACTION_DOWN) {
            strokeInside = false;
            // drawingView also gets the down event, so it can begin tracking a gesture.
            drawingView.onTouchEvent(event);
            touchState = 1;
            moveCount = 0;
            moveEnabled = false;
            if (tool == 1 || tool == 2 || tool == 7) {
                beginStroke((TouchImageView) v, workBitmap, event.getX(), event.getY());
            }
            if (tool == 7) {
                brushView.startLasso(event.getX(), event.getY());
            }
            setBrushPosition(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Copies a 150 × 150 patch of the view around the drawing point into the magnifier;
            // touchX and touchY still hold the previous move's position here.
            if (checkbox.isChecked()) {
                try {
                    magContainer.setVisibility(View.VISIBLE);
                    v.setDrawingCacheEnabled(true);
                    v.buildDrawingCache();
                    Bitmap drawCache = v.getDrawingCache();
                    // Example: touch at (400, 900) with offset 250 gives a patch starting at (325,
                    // 575); a patch that leaves the view makes createBitmap throw, and the catch
                    // skips that frame.
                    float magX = touchX - 75.0f;
                    float magY = 0.0f;
                    if (magnifierMode == 1) {
                        magY = (touchY - 75.0f) - brushView.offset;
                    } else if (magnifierMode == 2) {
                        magY = (touchY - 75.0f) - touchOffset;
                    }
                    Matrix matrix = new Matrix();
                    matrix.postScale(1.0f, 1.0f);
                    Bitmap magBitmap = Bitmap.createBitmap(drawCache, Math.round(magX), Math.round(magY), 150, 150, matrix, true);
                    magnifier.setImageBitmap(magBitmap);
                    magnifier.invalidate();
                    v.destroyDrawingCache();
                    v.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only a stroke that began with one finger (state 1) draws; the lasso only records
            // outline points without painting.
            if (touchState == 1) {
                touchX = event.getX();
                touchY = event.getY();
                if (tool == 7) {
                    brushView.addLassoPoint(event.getX(), event.getY());
                }
                setBrushPosition(touchX, touchY);
                if (tool == 1 || tool == 2 || tool == 7) {
                    continueStroke((TouchImageView) v, workBitmap, touchX, touchY);
                    if (tool != 7) {
                        drawStroke();
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            if (touchState == 1) {
                // The fill tool acts on finger-up at the lift point with tolerance reset to 25,
                // and the threshold bar is moved to match.
                if (tool == 4) {
                    colorTolerance = 25;
                    thresholdSeek.setProgress(colorTolerance);
                    floodFillAt(event.getX(), event.getY());
                } else if (tool == 3) {
                    replaceColorAt(event.getX(), event.getY());
                } else if ((tool == 1 || tool == 2 || tool == 7) && moveCount > 0) {
                    if (tool == 7) {
                        brushView.lassoPath.reset();
                        brushView.invalidate();
                        if (strokeInside) {
                            applyPreviewMask();
                        }
                    }
                    if (strokeInside) {
                        pushHistory();
                    }
                }
            }
            moveEnabled = false;
            moveCount = 0;
            touchState = 0;
        }
        // Runs even in zoom mode, so the magnifier always hides and the state returns to idle when
        // a finger lifts.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            magContainer.setVisibility(View.GONE);
            touchState = 0;
        }
    }

    public void setStrokeIndicator(int width, int mode) {
        Bitmap newBitmap = null;
        // Mode 1 is a filled red disc width pixels across, and width must be positive for
        // createBitmap; mode 2 is a fixed 70 px ring with a crosshair.
        if (mode == 1) {
            newBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.argb(200, 255, 0, 0));
            canvas.drawCircle(width / 2, width / 2, width / 2, paint);
            // On screens below the large size class the disc is scaled 2×, so a width of 70 shows
            // as 140 px.
            if (!isLargeScreen(getApplicationContext())) {
                Matrix matrix = new Matrix();
                matrix.postScale(2.0f, 2.0f);
                newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
            }
        } else if (mode == 2) {
            // The 33 px ring radius with a 4 px stroke keeps the ring inside the 70 px bitmap.
            newBitmap = Bitmap.createBitmap(70, 70, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Paint paint = new Paint();
            paint.setColor(Color.argb(200, 255, 0, 0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4.0f);
            paint.setAntiAlias(true);
            canvas.drawCircle(35.0f, 35.0f, 33.0f, paint);
            paint.setStrokeWidth(1.0f);
            canvas.drawLine(0.0f, 35.0f, 70.0f, 35.0f, paint);
            canvas.drawLine(35.0f, 0.0f, 35.0f, 70.0f, paint);
        }
        strokeImage.setImageBitmap(newBitmap);
        strokeImage.invalidate();
    }

    public void setBrushPosition(float center_x, float center_y) {
        // Also syncs offset and radius, so the indicator matches the current settings after they
        // change.
        brushView.offset = offsetValue;
        brushView.centerX = center_x;
        brushView.centerY = center_y;
        brushView.radius = brushSize / 2.0f;
        brushView.invalidate();
    }


    /**
     * The source is fitted to the container. An image wider than the container's shape is matched
     * to the container width and any other image to its height. If fitting would enlarge the
     * image, the source is returned unchanged.
     */
    public Bitmap buildScaledBitmap(boolean fit) {
        // Example: a 2000×1000 image in a 1080×1500 area is wider than the area, giving 1080×540
        // at scale 0.54; a 500×400 image would need to grow to 1080 wide, so the source is
        // returned.
        float imageW = sourceBitmap.getWidth();
        float imageH = sourceBitmap.getHeight();

        float containerW = screenWidth;
        float containerH = containerHeight;
        float fitW;
        float fitH;
        if (imageW * containerH > imageH * containerW) {
            fitW = containerW;
            fitH = (containerW * imageH) / imageW;
        } else {
            fitH = containerH;
            fitW = (containerH * imageW) / imageH;
        }
        // Returning the source leaves hasBackground false, so sharing uses workBitmap directly.
        if (fitW > imageW || fitH > imageH) {
            return sourceBitmap;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) fitW, (int) fitH, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bitmap);
        // One factor serves both axes, and the vertical shift is (fitH − imageH × scale) / 2,
        // which is 0 when the sizes match.
        float scaleY = fitW / imageW;
        float pivotX = 0.0f;
        float pivotY = (fitH - (imageH * scaleY)) / 2.0f;
        Matrix matrix = new Matrix();
        matrix.postTranslate(pivotX, pivotY);
        matrix.preScale(scaleY, scaleY);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        cv.drawBitmap(sourceBitmap, matrix, paint);
        hasBackground = true;
        return bitmap;
    }

    public final void beginStroke(TouchImageView v, Bitmap b, float x, float y) {
        // Uses offsetValue as the finger-to-brush distance, unlike the colour tools, which use
        // touchOffset.
        float zoom = getZoom();
        float adjustedY = y - offsetValue;
        // Starting a new stroke makes the redo entries unreachable, so they are dropped.
        if (redoPaths.size() > 0) {
            clearRedoHistory();
        }
        PointF position = getTransform();
        // Example: zoom 2, transform (100, 50), touch (500, 850), offset 250 gives adjustedY 600,
        // so the path starts at (200, 275).
        int imgX = (int) (float) (((double) (x - position.x)) / ((double) zoom));
        int imgY = (int) (float) (((double) (adjustedY - position.y)) / ((double) zoom));
        currentPath.moveTo(imgX, imgY);
        if (tool == 7) {
            lassoX = imgX;
            lassoY = imgY;
        }
        // Width is fixed for the whole stroke, so zooming mid-stroke does not change it.
        strokeWidth = (int) (brushSize / zoom);
    }

    public final void replaceColorAt(float x, float y) {
        // Clears every pixel in the whole bitmap that is close to the tapped colour, whether
        // connected or not; a tap off the bitmap or on a transparent pixel does nothing.
        applyPending = false;
        float zoom = getZoom();
        // The colour tools offset the tap by the fixed touchOffset rather than the adjustable
        // offsetValue.
        float adjustedY = y - touchOffset;
        PointF pos = getTransform();
        int imgX = (int) (float) (((double) (x - pos.x)) / ((double) zoom));
        int imgY = (int) (float) (((double) (adjustedY - pos.y)) / ((double) zoom));
        // The bounds check comes before getPixel, which would throw for a point outside the
        // bitmap.
        if (imgX >= 0 && imgX < workBitmap.getWidth() && imgY >= 0 && imgY < workBitmap.getHeight() && workBitmap.getPixel(imgX, imgY) != 0) {
            seedX = imgX;
            seedY = imgY;
            replaceColor(workBitmap, workBitmap.getPixel(imgX, imgY), Color.TRANSPARENT);
            // An entry is recorded only when pixels changed; the tapped pixel always matches
            // itself, so this holds after any accepted tap.
            if (pendingPoints.size() != 0) {
                applyPending = true;
                if (redoPaths.size() > 0) {
                    clearRedoHistory();
                }
                Log.e("come from", "apply replace color");
                pushHistory();
            }
        }
    }

    public final void initPaths() {
        currentPath = new Path();
        pendingPoints = new Vector<>();
    }

    /**
     * This returns 0 when the cursor has no rows. A null cursor is not handled.
     */
    public static int getImageOrientation(Context context, Uri imageUri) {
        // The "orientation" column gives the rotation in degrees that onActivityResult applies.
        Cursor cursor = context.getContentResolver().query(imageUri, new String[]{"orientation"}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(0);
                return i;
            }
            cursor.close();
            return 0;
        } finally {
            cursor.close();
        }
    }

    public void commitOldestStroke() {
        // Paints history entry 0 into baseBitmap with the same rules redrawCanvas uses, so
        // evicting it leaves the redrawn image unchanged.
        Canvas canvas = new Canvas(baseBitmap);
        for (int n = 0; n < 1; n++) {
            int width = strokeWidths.get(n);
            int type = strokeTypes.get(n);
            Paint paint = new Paint();
            if (type == 1) {
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth(width);
                canvas.drawPath(paths.get(n), paint);
            } else if (type == 2) {
                paint.setStrokeWidth(width);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(shader);
                canvas.drawPath(paths.get(n), paint);
            } else if (type == 7) {
                // A lasso entry crops baseBitmap itself to the path, through a copy and SRC_IN as
                // in applyPreviewMask.
                Bitmap prevFrame = baseBitmap.copy(baseBitmap.getConfig(), true);
                new Canvas(prevFrame).drawBitmap(baseBitmap, 0.0f, 0.0f, null);
                Canvas maskCanvas = new Canvas(baseBitmap);
                maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint maskPaint = new Paint();
                maskPaint.setAntiAlias(true);
                maskCanvas.drawPath(paths.get(n), maskPaint);
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                maskCanvas.drawBitmap(prevFrame, 0.0f, 0.0f, maskPaint);
            } else if (type == 6) {
                // Colour removal clears exactly the recorded pixels rather than matching colours
                // again, so the result does not depend on the current tolerance.
                Vector<Point> points = pointHistory.get(n);
                for (int itr = 0; itr < points.size(); itr++) {
                    Point pt = points.get(itr);
                    baseBitmap.setPixel(pt.x, pt.y, Color.TRANSPARENT);
                }
            }
        }
    }

    public boolean isLargeScreen(Context context) {
        // Masks the screen-size bits of screenLayout; 3 and above are the large and xlarge size
        // classes.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public final void continueStroke(TouchImageView v, Bitmap b, float x, float y) {
        // Counts moves up to moveThreshold; at 20 the stroke is treated as deliberate, so a second
        // finger no longer cancels it.
        if (moveCount < moveThreshold) {
            moveCount++;
            if (moveCount == moveThreshold) {
                moveEnabled = true;
            }
        }
        float zoom = getZoom();
        float adjustedY = y - offsetValue;
        PointF position = getTransform();
        int imgX = (int) (float) (((double) (x - position.x)) / ((double) zoom));
        int imgY = (int) (float) (((double) (adjustedY - position.y)) / ((double) zoom));
        // The test is strict, so a stroke that only touches row or column 0, or the far edges,
        // does not count as inside.
        if (!(strokeInside || imgX <= 0 || imgX >= b.getWidth() || imgY <= 0 || imgY >= b.getHeight())) {
            strokeInside = true;
        }
        currentPath.lineTo(imgX, imgY);
    }

    public final void floodFillAt(float x, float y) {
        // Does not fill: a tap on the bitmap stores the seed, marks the fill pending and hands off
        // to showLoadingAndHide.
        Log.e("appply", "flood fill");
        applyPending = false;
        float zoom = getZoom();
        float adjustedY = y - touchOffset;
        PointF pos = getTransform();
        int imgX = (int) (float) (((double) (x - pos.x)) / ((double) zoom));
        int imgY = (int) (float) (((double) (adjustedY - pos.y)) / ((double) zoom));
        // Only a point on the bitmap starts a fill.
        if (imgX >= 0 && imgX < workBitmap.getWidth() && imgY >= 0 && imgY < workBitmap.getHeight()) {
            applyPending = true;
            seedX = imgX;
            seedY = imgY;
            floodRequested = false;
            showLoadingAndHide();
        }
    }

    public void redrawCanvas(boolean clean) {
        // Rebuilds workBitmap from baseBitmap by replaying every history entry in order, so an
        // entry sees the result of all entries before it.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
        // Each type is drawn with the same paint rules as drawStroke and commitOldestStroke, which
        // keeps live, replayed and committed pixels alike.
        for (int n = 0; n < paths.size(); n++) {
            int width = strokeWidths.get(n);
            int type = strokeTypes.get(n);
            Paint paint = new Paint();
            if (type == 1) {
                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                paint.setStrokeWidth(width);
                canvas.drawPath(paths.get(n), paint);
            } else if (type == 2) {
                paint.setStrokeWidth(width);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                paint.setColor(Color.WHITE);
                paint.setShader(shader);
                canvas.drawPath(paths.get(n), paint);
            } else if (type == 7) {
                // A lasso crops everything drawn so far to its path, and entries after it still
                // apply on top.
                Bitmap prevFrame = workBitmap.copy(workBitmap.getConfig(), true);
                new Canvas(prevFrame).drawBitmap(workBitmap, 0.0f, 0.0f, null);
                Canvas maskCanvas = new Canvas(workBitmap);
                maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint maskPaint = new Paint();
                // Anti-aliased like the mask in commitOldestStroke and applyPreviewMask, so lasso
                // edges look the same before and after a redraw.
                maskPaint.setAntiAlias(true);
                maskCanvas.drawPath(paths.get(n), maskPaint);
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                maskCanvas.drawBitmap(prevFrame, 0.0f, 0.0f, maskPaint);
            } else if (type == 6) {
                // Replays a colour removal from its recorded pixels rather than matching colours
                // again.
                Vector<Point> points = pointHistory.get(n);
                for (int j = 0; j < points.size(); j++) {
                    Point pt = points.get(j);
                    workBitmap.setPixel(pt.x, pt.y, Color.TRANSPARENT);
                }
            }
        }
        // When clean is true, the green restore overlay and the view refresh are skipped, which leaves
        // a clean result for saving and sharing.
        if (!clean) {
            if (tool == 2) {
                Bitmap bitmap = workBitmap.copy(workBitmap.getConfig(), false);
                canvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
                canvas.drawColor(Color.argb(150, 0, 255, 20));
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
            }
            drawingView.invalidate();
        }
    }

    public Bitmap whiteBackground(Bitmap bitmap) {
        // Draws the bitmap over an opaque white fill, so transparent areas come out white.
        Bitmap mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        mutableBitmap.eraseColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        return mutableBitmap;
    }

    public File saveBitmapFile(Bitmap bitmap, int mode) {
        FileOutputStream out;
        // Writes to a "Background" folder on external storage; the file stem joins the current
        // date and time fields as plain numbers.
        File location = new File(Environment.getExternalStorageDirectory(), "Background");
        location.mkdir();
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0 and the fields are not zero-padded.
        String time = toText(c.get(Calendar.MONTH)) + toText(c.get(Calendar.DAY_OF_MONTH)) + toText(c.get(Calendar.YEAR)) + toText(c.get(Calendar.HOUR_OF_DAY)) + toText(c.get(Calendar.MINUTE)) + toText(c.get(Calendar.SECOND));
        // Mode 2 first writes a JPEG with this stem; in both modes a PNG with the same stem is
        // then written and returned.
        if (mode == 2) {
            try {
                File jpgFile = new File(location, time.toString() + ".jpg");
                out = new FileOutputStream(jpgFile);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            out = null;
        }
        File file = new File(location, time.toString() + ".png");
        try {
            out = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public String toText(int inp) {
        return String.valueOf(inp);
    }

    // scanline fill: clears each row run of matching pixels and queues the rows above and below
    public final void floodFill(Bitmap bitmap, Point point, int target, int replacement) {
        // A transparent target ends the fill at once and clears the pending flag, because
        // colorsClose never matches 0.
        if (target == 0) {
            applyPending = false;
            return;
        }
        // Pixels are set to the replacement as they are visited, and cleared pixels no longer
        // match, so points queued twice are skipped when polled.
        Queue<Point> queue = new LinkedList<>();
        queue.add(point);
        while (queue.size() > 0) {
            Point currentPixel = queue.poll();
            if (colorsClose(bitmap.getPixel(currentPixel.x, currentPixel.y), target)) {
                // The second walk starts one column to the right of the polled pixel, so the two
                // walks cover one row run without overlap.
                Point westPixel = new Point(currentPixel.x + 1, currentPixel.y);
                // The westward walk runs down to column 0.
                while (currentPixel.x >= 0 && colorsClose(bitmap.getPixel(currentPixel.x, currentPixel.y), target)) {
                    bitmap.setPixel(currentPixel.x, currentPixel.y, replacement);
                    pendingPoints.add(new Point(currentPixel.x, currentPixel.y));
                    // Each cleared pixel queues its matching neighbours above and below, and the
                    // edge checks keep y inside the bitmap.
                    if (currentPixel.y > 0 && colorsClose(bitmap.getPixel(currentPixel.x, currentPixel.y - 1), target)) {
                        queue.add(new Point(currentPixel.x, currentPixel.y - 1));
                    }
                    if (currentPixel.y < bitmap.getHeight() - 1 && colorsClose(bitmap.getPixel(currentPixel.x, currentPixel.y + 1), target)) {
                        queue.add(new Point(currentPixel.x, currentPixel.y + 1));
                    }
                    currentPixel.x--;
                }
                // The eastward walk runs up to the last column.
                while (westPixel.x < bitmap.getWidth() && colorsClose(bitmap.getPixel(westPixel.x, westPixel.y), target)) {
                    bitmap.setPixel(westPixel.x, westPixel.y, replacement);
                    pendingPoints.add(new Point(westPixel.x, westPixel.y));
                    if (westPixel.y > 0 && colorsClose(bitmap.getPixel(westPixel.x, westPixel.y - 1), target)) {
                        queue.add(new Point(westPixel.x, westPixel.y - 1));
                    }
                    if (westPixel.y < bitmap.getHeight() - 1 && colorsClose(bitmap.getPixel(westPixel.x, westPixel.y + 1), target)) {
                        queue.add(new Point(westPixel.x, westPixel.y + 1));
                    }
                    westPixel.x++;
                }
            }
        }
    }

    public void replaceColor(Bitmap src, int fromColor, int targetColor) {
        // Checks every pixel with getPixel, which costs width × height calls, and records each
        // cleared one in pendingPoints for history.
        for (int x = 0; x < src.getWidth(); x++) {
            for (int y = 0; y < src.getHeight(); y++) {
                if (colorsClose(src.getPixel(x, y), fromColor)) {
                    src.setPixel(x, y, targetColor);
                    pendingPoints.add(new Point(x, y));
                }
            }
        }
        Log.e("invalidate", "occur");
        drawingView.invalidate();
    }

    // transparent pixels never match; otherwise each RGB channel must be within the tolerance
    public boolean colorsClose(int first, int second) {
        // Only the exact value 0 counts as transparent here.
        if (first == 0 || second == 0) {
            return false;
        }
        if (first == second) {
            return true;
        }
        // Alpha is ignored. Example at tolerance 25: (100, 100, 100) against (120, 90, 126) fails
        // on blue, since 26 > 25.
        if (Math.abs(Color.red(first) - Color.red(second)) > colorTolerance || Math.abs(Color.green(first) - Color.green(second)) > colorTolerance || Math.abs(Color.blue(first) - Color.blue(second)) > colorTolerance) {
            return false;
        }
        return true;
    }

    public void saveEditedToStorage(Bitmap bitmap) {
        System.out.println("dhaka saveBitmapToInternalStorage");
        try {
            // The file is app-private and overwritten each time; errors are only logged.
            FileOutputStream fos = openFileOutput("BITMAP_EDITED", MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            System.out.println("dhaka FileNotFoundException");
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dhaka IOException");
        }
    }

    public void highlightTool(ImageView selected) {
        for (int i = 0; i < toolIcons.length; i++) {
            // Matches by object identity: the chosen tool gets the accent colour and the others
            // white.
            if (toolIcons[i] == selected) {
                toolIcons[i].setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                toolLabels[i].setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                toolIcons[i].setColorFilter(ContextCompat.getColor(this, R.color.white));
                toolLabels[i].setTextColor(getResources().getColor(R.color.white));
            }
        }
    }
}
