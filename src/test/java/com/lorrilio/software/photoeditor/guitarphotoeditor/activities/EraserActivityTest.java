/*
 * Robolectric tests for the eraser screen, which edits the working copy of a photo kept in
 * workBitmap. Each test writes a 200×150 photo in three bands (red for x below 70, orange below
 * 130, blue after), opens the activity on its path, and sets the finger offset bar to 0. Touches
 * are given in bitmap coordinates and turned into view coordinates through the activity's zoom and
 * translation. The tests cover erase, auto fill, lasso, repair, zoom and fit, the bars, the
 * magnifier, undo and redo, reset, saving for the feather screen, and the file kept on leaving.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserActivityTest {
    private static final int RED = Color.rgb(200, 0, 0);
    /**
     * ORANGE differs from RED only by 40 in green, so a fill at a low threshold stops at orange,
     * while threshold 50 takes orange in and still leaves blue.
     */
    private static final int ORANGE = Color.rgb(200, 40, 0);
    private ActivityController<EraserActivity> controller;
    private EraserActivity activity;

    /** A 200×150 photo: red on the left, orange in the middle, blue on the right. */
    @Before
    public void openThePhoto() throws IOException {
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                photo.setPixel(x, y, x < 70 ? RED : x < 130 ? ORANGE : Color.BLUE);
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller = Robolectric.buildActivity(EraserActivity.class, new Intent().putExtra("image", file.getPath()));
        activity = controller.setup().get();
        // Offset 0 puts the brush right under the finger, so each touch acts at the bitmap point
        // it names.
        activity.offsetSeek.setProgress(0);
    }

    private void touch(int action, float bitmapX, float bitmapY, float aboveFinger) {
        // View x is bitmapX × zoom + translation x, and y is worked the same way plus aboveFinger.
        // At zoom 1.6, bitmap x 50 lands at 80 px plus t.x.
        PointF t = activity.getTransform();
        float zoom = activity.getZoom();
        activity.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                bitmapX * zoom + t.x, bitmapY * zoom + t.y + aboveFinger, 0));
    }

    /** Drags the brush along these bitmap points. */
    private void stroke(float[]... points) {
        // Presses at the first point, moves to every point (the first one included), then releases
        // at the last.
        touch(MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0);
        for (float[] p : points) {
            touch(MotionEvent.ACTION_MOVE, p[0], p[1], 0);
        }
        touch(MotionEvent.ACTION_UP, points[points.length - 1][0], points[points.length - 1][1], 0);
    }

    private void eraseAcross(float y) {
        // Crosses all three colour bands along row y.
        stroke(new float[]{20, y}, new float[]{100, y}, new float[]{180, y});
    }

    private int pixel(int x, int y) {
        return activity.workBitmap.getPixel(x, y);
    }

    @Test
    public void opensTheImageFittedWithTheEraserSelected() throws IOException {
        // The 200-pixel photo is fitted at zoom 1.6 on the default screen. Tool 1 is the eraser,
        // and its width bar is showing.
        assertEquals(200, activity.workBitmap.getWidth());
        assertEquals(1.6f, activity.getZoom(), 0.001);
        assertEquals(1, activity.tool);
        assertEquals(View.VISIBLE, activity.widthContainer.getVisibility());

        // On a tall screen a large square photo is fitted to the width.
        RuntimeEnvironment.setQualifiers("w320dp-h800dp");
        File square = new File(Environment.getExternalStorageDirectory(), "square.png");
        try (FileOutputStream out = new FileOutputStream(square)) {
            Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EraserActivity tall = Robolectric.buildActivity(EraserActivity.class, new Intent().putExtra("image", square.getPath())).setup().get();
        // The qualifiers are changed before building, so the 640-pixel square is expected to be
        // scaled to the screen's width.
        assertEquals(tall.screenWidth, tall.workBitmap.getWidth());
    }

    @Test
    public void anEraseDragClearsItsPathOnly() {
        // Only pixels along the stroke are cleared; (50, 10), far above it, stays red.
        eraseAcross(75);
        assertEquals(Color.TRANSPARENT, pixel(50, 75));
        assertEquals(Color.TRANSPARENT, pixel(160, 75));
        assertEquals(RED, pixel(50, 10));
    }

    @Test
    public void autoClearsTheTappedColourAndItsThresholdBarReRunsTheFill() {
        // targetAreaBtn switches to auto. Taps are sent touchOffset lower, because the tool acts
        // that far above the finger.
        activity.targetAreaBtn.performClick();
        float above = activity.touchOffset;
        // A tap just past the last column clears nothing.
        touch(MotionEvent.ACTION_DOWN, 200.4f, 75, above);
        touch(MotionEvent.ACTION_UP, 200.4f, 75, above);
        // Advances the main looper by 100 ms, so fill work posted to it can run before the pixels
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Color.BLUE, pixel(199, 75));
        // A tap in the red band clears red only; orange and blue fall outside the starting
        // threshold.
        touch(MotionEvent.ACTION_DOWN, 30, 75, above);
        touch(MotionEvent.ACTION_UP, 30, 75, above);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Color.TRANSPARENT, pixel(30, 75));
        assertEquals(ORANGE, pixel(100, 75));
        assertEquals(Color.BLUE, pixel(160, 75));

        activity.thresholdSeek.setProgress(50);
        // setProgress alone does not call onStopTrackingTouch, so it is called here to re-run the
        // fill. The orange band should then clear as well, and the fill is expected to replace the
        // earlier path rather than add a second one.
        shadowOf(activity.thresholdSeek).getOnSeekBarChangeListener().onStopTrackingTouch(activity.thresholdSeek);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Color.TRANSPARENT, pixel(100, 75));
        assertEquals(Color.BLUE, pixel(160, 75));
        assertEquals(1, activity.paths.size());
    }

    @Test
    public void aLassoKeepsOnlyWhatItEncloses() {
        activity.lassoBtn.performClick();
        // Lasso with its bar at 0.
        activity.lassoSeek.setProgress(0);
        // A loop that a second finger turns into a zoom is dropped.
        touch(MotionEvent.ACTION_DOWN, 10, 10, 0);
        touch(MotionEvent.ACTION_MOVE, 60, 10, 0);
        touch(MotionEvent.ACTION_MOVE, 60, 60, 0);
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // A second pointer goes down with index 1 in the action bits, with both pointers at (0,
        // 0).
        activity.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN
                | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        touch(MotionEvent.ACTION_UP, 60, 60, 0);
        // A closed square from (40, 40) to (160, 110). The orange pixel inside should stay, while
        // points outside it are cleared, including (10, 10) where the dropped loop began.
        stroke(new float[]{40, 40}, new float[]{160, 40}, new float[]{160, 110}, new float[]{40, 110}, new float[]{40, 40});
        assertEquals(ORANGE, pixel(100, 75));
        assertEquals(Color.TRANSPARENT, pixel(50, 20));
        assertEquals(Color.TRANSPARENT, pixel(10, 10));
        assertEquals(Color.TRANSPARENT, pixel(190, 140));
    }

    @Test
    public void repairPaintsTheOriginalBack() {
        eraseAcross(75);
        // Repair over the same row should paint the original colours back. Switching back to erase
        // must leave them there.
        activity.restoreBtn.performClick();
        eraseAcross(75);
        activity.eraseBtn.performClick();
        assertEquals(RED, pixel(50, 75));
        assertEquals(Color.BLUE, pixel(160, 75));
    }

    @Test
    public void zoomPansAndFitPutsThePhotoBack() {
        PointF fitted = activity.getTransform();
        activity.zoomBtn.performClick();
        touch(MotionEvent.ACTION_DOWN, 50, 50, 0);
        // This move is given in raw view coordinates rather than through touch, so it pans by 100
        // px each way; in zoom mode no pixel is erased.
        activity.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 150, 0));
        touch(MotionEvent.ACTION_UP, 50, 50, 0);
        assertNotEquals(fitted, activity.getTransform());
        assertEquals(RED, pixel(50, 75));

        activity.fitBtn.performClick();
        // Fit is expected to restore the exact translation found at open, compared with PointF
        // equality.
        assertEquals(fitted, activity.getTransform());
    }

    @Test
    public void barsSetTheBrushWidthOffsetAndEdgeBlur() {
        // The expected mappings are: width bar 30 gives brush radius 25, offset bar 100 gives 100
        // px, and smooth bar 9 gives blurRadius 10.
        activity.widthSeek.setProgress(30);
        assertEquals(25f, activity.brushView.radius, 0.001);
        activity.offsetSeek.setProgress(100);
        assertEquals(100f, activity.brushView.offset, 0.001);
        activity.smoothSeek.setProgress(9);
        assertEquals(10f, activity.blurRadius, 0.001);

        // With the brush 100 px above the finger, a drag at y + 100 erases at y.
        stroke(new float[]{20, 75 + 100 / 1.6f}, new float[]{180, 75 + 100 / 1.6f});
        // The 100 px offset is 62.5 bitmap px at zoom 1.6, hence 100 / 1.6f in the stroke. The
        // soft edge leaves alpha below 10 rather than exactly 0.
        assertTrue(Color.alpha(pixel(100, 75)) < 10);
        assertEquals(RED, pixel(50, 40));
    }

    @Test
    public void theMagnifierShowsDuringADrag() {
        // With the magnifier on, a drag should show its container with a 150-pixel-wide image, and
        // the release should hide it.
        activity.checkbox.setChecked(true);
        touch(MotionEvent.ACTION_DOWN, 100, 100, 0);
        touch(MotionEvent.ACTION_MOVE, 110, 100, 0);
        touch(MotionEvent.ACTION_MOVE, 120, 100, 0);
        assertEquals(View.VISIBLE, activity.magContainer.getVisibility());
        assertEquals(150, ((BitmapDrawable) activity.magnifier.getDrawable()).getBitmap().getWidth());
        touch(MotionEvent.ACTION_UP, 110, 100, 0);
        assertEquals(View.GONE, activity.magContainer.getVisibility());
    }

    @Test
    public void undoAndRedoStepThroughHistory() {
        // Undo starts disabled. After one stroke, undo brings red back and disables itself; redo
        // erases again and then disables itself.
        assertFalse(activity.undoBtn.isEnabled());
        eraseAcross(75);
        activity.undoBtn.performClick();
        assertEquals(RED, pixel(50, 75));
        assertFalse(activity.undoBtn.isEnabled());
        activity.redoBtn.performClick();
        assertEquals(Color.TRANSPARENT, pixel(50, 75));
        assertFalse(activity.redoBtn.isEnabled());
    }

    /** Asks to reset and answers No (neutral) or Yes (negative). */
    private void answerReset(int button) {
        // The button constant chooses the dialog's answer, and idling runs whatever that answer
        // posts to the main looper.
        activity.resetBtn.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetAfterTwelveStrokesBringsTheOriginalBack() {
        // Twelve strokes at rows 10, 20 and on up to 120. After No, they stay; after Yes, the
        // photo is restored.
        for (int i = 0; i < 12; i++) {
            eraseAcross(10 + 10 * i);
        }
        answerReset(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Color.TRANSPARENT, pixel(50, 10));

        answerReset(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(RED, pixel(50, 10));
        // A later redraw (a new stroke taken back) starts from the original too.
        eraseAcross(140);
        activity.undoBtn.performClick();
        assertEquals(RED, pixel(50, 10));
    }

    @Test
    public void shareSavesTheCutOutAndOpensTheFeatherScreen() throws IOException {
        eraseAcross(75);
        // Runs AsyncTask work on the calling thread, so the save completes within the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A plain file where the folder should be makes the save fail: no feather screen.
        File folder = new File(Environment.getExternalStorageDirectory(), "Background");
        assertTrue(folder.createNewFile());
        activity.shareBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());

        assertTrue(folder.delete());
        activity.shareBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFeather.class.getName(), next.getComponent().getClassName());
        // The feather screen gets a file URI to the saved cut-out, which keeps the full 200-pixel
        // width and the erased row transparent.
        Bitmap saved = BitmapFactory.decodeFile(next.getData().getPath());
        assertEquals(200, saved.getWidth());
        assertEquals(Color.TRANSPARENT, saved.getPixel(50, 75));
        assertEquals(RED, saved.getPixel(50, 10));
    }

    @Test
    public void leavingKeepsTheResultInAPrivateFile() {
        eraseAcross(75);
        // Taking the activity through pause, stop and destroy is expected to write the work bitmap
        // to BITMAP_EDITED in the app's files folder.
        controller.pause().stop().destroy();
        Bitmap kept = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "BITMAP_EDITED").getPath());
        assertEquals(Color.TRANSPARENT, kept.getPixel(50, 75));
    }
}
