/*
 * Robolectric tests for the smaller screens the editor opens: the picture pickers, the crop
 * screen, the share screen and the text screen. These screens take their input from static fields
 * of PermissionConstants, such as the chosen category and the image path. They return their output
 * through the same class, in resultBitmap and resultSticker, so each test sets the fields it needs
 * before building the activity. Native graphics mode gives real pixels for the alpha and size
 * checks.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.PermissionConstants;
import unnamed.TypefaceCache;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSubScreensTest {

    /** Opens the picker as the editor does for the category at this title, and taps the second picture. */
    private ImageBgActivity pickSecond(Class<? extends ImageBgActivity> screen, String category) {
        // The category must be set before the build, because the picker reads it while being
        // created.
        PermissionConstants.selectedSource = category;
        ImageBgActivity activity = Robolectric.buildActivity(screen).setup().get();
        // Each category is expected to list three pictures. Grid child 1 exists only because
        // setup() has laid out the grid.
        assertEquals(3, activity.backgroundList.size());
        // Clicking item 1 should set RESULT_OK, finish the screen and leave that picture in
        // resultBitmap.
        activity.gridView.performItemClick(activity.gridView.getChildAt(1), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void pickersListTheirCategoryAndHandBackTheTappedPicture() {
        // StickerActivity can be passed here because it extends ImageBgActivity and shares its
        // list and grid.
        ImageBgActivity backgrounds = pickSecond(ImageBgActivity.class, "Animal");
        assertSame(backgrounds.backgroundList.get(1), PermissionConstants.resultBitmap);
        // The sticker picture is round, with transparent corners; backgrounds are filled.
        assertEquals(255, Color.alpha(PermissionConstants.resultBitmap.getPixel(0, 0)));

        ImageBgActivity stickers = pickSecond(StickerActivity.class, "Animal");
        assertSame(stickers.backgroundList.get(1), PermissionConstants.resultBitmap);
        assertEquals(0, Color.alpha(PermissionConstants.resultBitmap.getPixel(0, 0)));
    }

    private static File savePng(String name, int width, int height) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void cropReturnsThePictureUnderTheFrameAndBackCancels() throws IOException {
        // The name ends in .jpg but the bytes are PNG. The 200×100 size fixes the ratio used to
        // convert view lengths back to picture pixels.
        PermissionConstants.imagePath = savePng("temp_photo.jpg", 200, 100).getPath();
        ImageCutActivity activity = Robolectric.buildActivity(ImageCutActivity.class).setup().get();
        RectF image = activity.cropImageView.getImageRect();
        RectF frame = activity.cropImageView.getFrameRect();
        // View pixels per picture pixel: for example, a shown width of 320 gives a scale of 1.6.
        float scale = image.width() / 200;

        // Dragging the top-left corner to the picture's corner widens the frame to the left edge.
        activity.cropImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, frame.left, frame.top, 0));
        activity.cropImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, image.left, frame.top, 0));
        // done is called with no view, as the button would call it.
        activity.done(null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap cropped = PermissionConstants.resultBitmap;
        // The expected width is the frame's right edge minus the image's left edge, divided by the
        // scale. A span of 160 view px at scale 1.6 gives 100 pixels, with a tolerance of 1 for
        // rounding.
        assertEquals(Math.round((frame.right - image.left) / scale), cropped.getWidth(), 1);
        assertEquals(Math.round(frame.height() / scale), cropped.getHeight(), 1);

        // A fresh crop screen reads imagePath again; back from it is expected to return
        // RESULT_CANCELED.
        ImageCutActivity cancelled = Robolectric.buildActivity(ImageCutActivity.class).setup().get();
        cancelled.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }

    @Test
    public void shareButtonsSendAReadableContentUriOfTheSavedPicture() throws IOException {
        // FileProvider keeps the storage roots of the first test that used it.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        File saved = savePng("saved.png", 20, 20);
        PermissionConstants.imagePath = saved.getPath();
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();

        // The two arrays line up by index. Button i must send ACTION_SEND aimed at package i, with
        // a content URI whose path ends in the file name and a read grant so the receiving app can
        // open it.
        int[] buttons = {R.id.whatsapp, R.id.instagram, R.id.facebook};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", uri.getScheme());
            assertTrue(uri.getPath().endsWith("/saved.png"));
            assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
        // Share is expected to wrap the same send in a chooser, whose inner intent carries
        // activity.imageUri.
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.imageUri, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // checkActivities(true) makes starting an intent that nothing resolves throw, and the
        // screen is expected to answer with the not-installed toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.whatsapp).performClick();
        assertEquals("WhatsApp is not installed in device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textScreenReturnsTheTypedTextInTheChosenFontAndRefusesEmptyText() {
        // Clearing the field first lets the null check show that empty text wrote nothing.
        PermissionConstants.resultSticker = null;
        TextActivity empty = Robolectric.buildActivity(TextActivity.class).setup().get();
        // With no text entered, done is expected to keep the screen open.
        empty.done(null);
        assertFalse(empty.isFinishing());
        assertNull(PermissionConstants.resultSticker);

        TextActivity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        activity.editText.setText("Rock on");
        ((LinearLayout) activity.findViewById(R.id.fontList)).getChildAt(2).performClick();
        // Font child 2 is expected to map to font_3.otf, and item 4 should give the sticker a
        // backdrop.
        activity.onItemClick(4);
        activity.done(null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Rock on", PermissionConstants.resultSticker.text);
        // assertSame relies on TypefaceCache returning the same Typeface object for the same asset
        // name.
        assertSame(TypefaceCache.loadTypeface(activity, "font_3.otf"), PermissionConstants.resultSticker.typeface);
        assertTrue(PermissionConstants.resultSticker.backdrop != null);
    }
}
