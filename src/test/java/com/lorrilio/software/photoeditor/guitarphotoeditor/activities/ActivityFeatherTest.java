/*
 * Robolectric tests for the feather screen, run in native graphics mode so bitmaps hold real
 * pixels. Each test writes a 100×100 red PNG to external storage and opens the activity with that
 * file as the intent data. The tests then move the seek bar, press save and back, or drag the
 * preview. They check the static featheredBitmap, the preview's drawable and the intent that gets
 * started.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityFeatherTest {
    private ActivityFeather activity;

    /** Opens the feather screen on a saved 100×100 opaque cut-out, as the eraser does. */
    @Before
    public void openTheCutOut() throws IOException {
        // The file goes on Robolectric's simulated external storage, so every test writes its own
        // copy before the activity reads it.
        File file = new File(Environment.getExternalStorageDirectory(), "cutout.png");
        Bitmap cutOut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Every pixel starts at alpha 255, so any lower alpha in the result can only come from
        // feathering.
        cutOut.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            cutOut.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup() runs create, start and resume, so the image view already shows the decoded
        // 100-pixel-wide picture.
        activity = Robolectric.buildActivity(ActivityFeather.class, new Intent().setData(Uri.fromFile(file))).setup().get();
    }

    @Test
    public void theBarFadesTheEdgesAndSaveHandsTheResultToTheEditor() {
        assertEquals(100, ((BitmapDrawable) activity.img.getDrawable()).getBitmap().getWidth());

        // At progress 20, a pixel 2 px from the left edge and one 3 px from the bottom are
        // expected to be fully transparent. The centre should stay at alpha 255, and the preview
        // should show the very bitmap held in the static field.
        activity.seekbar.setProgress(20);
        Bitmap feathered = ActivityFeather.featheredBitmap;
        assertSame(feathered, ((BitmapDrawable) activity.img.getDrawable()).getBitmap());
        assertEquals(255, Color.alpha(feathered.getPixel(50, 50)));
        assertEquals(0, Color.alpha(feathered.getPixel(2, 50)));
        assertEquals(0, Color.alpha(feathered.getPixel(50, 97)));

        // Save is expected to open EditImageActivity and leave featheredBitmap as the same
        // instance, because the editor reads its photo from that field.
        activity.findViewById(R.id.save_image_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        assertSame(feathered, ActivityFeather.featheredBitmap);
    }

    @Test
    public void theBarStaysBelowHalfThePicture() {
        // Progress 100 is more than half the 100-pixel side, so blurStrength is expected to stop
        // at 49 and the output to keep the source width.
        activity.seekbar.setProgress(100);
        assertEquals(49, activity.blurStrength);
        assertEquals(100, ActivityFeather.featheredBitmap.getWidth());
    }

    @Test
    public void aDragMovesThePreviewAndBackLeaves() {
        // A press at (50, 50) and a move to (80, 40) should shift the preview by the finger's
        // change, +30 across and −10 down.
        activity.img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        activity.img.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
        assertEquals(30f, activity.img.getTranslationX(), 0.01);
        assertEquals(-10f, activity.img.getTranslationY(), 0.01);

        // Back is expected to finish the screen without starting the editor.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
