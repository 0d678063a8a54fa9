/*
 * Robolectric tests for the album screen save small PNG files into a folder on external storage
 * named after the app, then build MyAlbumActivity so it lists them in a grid. Most tests go
 * through openFirstImage, which taps the first grid cell to switch to the big-image view. From
 * there they check panning, sharing, deletion and back navigation. Native graphics mode makes the
 * PNGs really encode and decode, so the drawable sizes checked are real.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAlbumActivityTest {
    private File albumDir;

    @Before
    public void setUp() {
        // Resolved in each test from the app-name string; savePng creates the folder when it first
        // saves.
        albumDir = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    private File savePng(String name) throws IOException {
        // mkdirs does nothing when the folder already exists, so repeated saves work.
        albumDir.mkdirs();
        File file = new File(albumDir, name);
        // A 40 by 30 bitmap filled with one opaque colour; the big-image test checks the width of
        // 40 after decoding.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF00AA00);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the album with two saved images and taps the first one. */
    private MyAlbumActivity openFirstImage() throws IOException {
        savePng("a.png");
        savePng("b.png");
        // Built after both files exist, so the listing made during setup includes them.
        MyAlbumActivity activity = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        // Position 0 has a view holder because setup laid out the grid; clicking its item view
        // opens the big view.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        return activity;
    }

    /**
     * Registers the package with the shadow package manager, so lookups by that name succeed.
     */
    private static void installPackage(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void gridListsTheSavedImagesAndAnEmptyAlbumShowsTheText() throws IOException {
        // Built before any file is saved in this test, so the album is empty and the empty text
        // shows.
        MyAlbumActivity empty = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.emptyText.getVisibility());

        savePng("a.png");
        savePng("b.png");
        MyAlbumActivity activity = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // Two children means both cells were laid out, not only counted by the adapter.
        assertEquals(2, activity.recyclerView.getChildCount());
    }

    @Test
    public void tappingAnImageShowsItBigWithShareAndDelete() throws IOException {
        MyAlbumActivity activity = openFirstImage();
        // The first entry of imagePaths is the file that cell 0 opened.
        String path = activity.imagePaths.get(0);

        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.shareLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.deleteLayout.getVisibility());
        // 40 matches the saved bitmap's width.
        assertEquals(40, activity.bigImageView.getDrawable().getIntrinsicWidth());
        assertEquals(Uri.fromFile(new File(path)), activity.currentImageUri);
    }

    @Test
    public void aDragPansTheBigImage() throws IOException {
        MyAlbumActivity activity = openFirstImage();
        PointF before = activity.bigImageView.getTransForm();
        float zoom = activity.bigImageView.getCurrentZoom();

        // Down at (50, 50), then a move to (60, 45): a delta of +10 in x and -5 in y, which the
        // translation follows exactly while zoom stays the same.
        activity.bigImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        activity.bigImageView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 45, 0));

        PointF after = activity.bigImageView.getTransForm();
        assertEquals(before.x + 10, after.x, 0.01);
        assertEquals(before.y - 5, after.y, 0.01);
        assertEquals(zoom, activity.bigImageView.getCurrentZoom(), 0.0001);
    }

    @Test
    public void shareButtonsSendTheShownImage() throws IOException {
        // Only two of the three share targets are installed, yet the middle button is still
        // expected to start a send intent naming its package.
        installPackage("com.instagram.android");
        installPackage("com.facebook.katana");
        MyAlbumActivity activity = openFirstImage();
        Uri shown = activity.currentImageUri;

        String[] packages = {"com.instagram.android", "com.whatsapp", "com.facebook.katana"};
        View[] buttons = {activity.instagramButton, activity.whatsappButton, activity.facebookButton};
        // Buttons and package names are paired by index, so both arrays must keep the same order.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            assertEquals(shown, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        activity.shareButton.performClick();
        // The general share wraps a PNG send intent in a chooser; the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", inner.getType());
        assertEquals(shown, inner.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void absentAppsGiveTheirToast() throws IOException {
        MyAlbumActivity activity = openFirstImage();
        // With activity checks on, a send to a package that isn't installed throws instead of
        // being recorded, and each button is expected to show its own toast.
        shadowOf(activity.getApplication()).checkActivities(true);

        activity.instagramButton.performClick();
        assertEquals("Instagram is not installed in device.", ShadowToast.getTextOfLatestToast());
        activity.whatsappButton.performClick();
        assertEquals("WhatsApp is not installed in device.", ShadowToast.getTextOfLatestToast());
        activity.facebookButton.performClick();
        assertEquals("Facebook is not installed in device.", ShadowToast.getTextOfLatestToast());
        // None of the three buttons left a started intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteRemovesTheFileAndItsGridItem() throws IOException {
        MyAlbumActivity activity = openFirstImage();
        File shown = new File(activity.imagePaths.get(0));

        // The file, its path entry and its adapter item are all removed, and the grid comes back
        // into view.
        activity.deleteLayout.performClick();

        assertFalse(shown.exists());
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertFalse(activity.imagePaths.contains(shown.getPath()));
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
    }

    @Test
    public void backFromTheBigImageReturnsToTheGridThenLeaves() throws IOException {
        MyAlbumActivity activity = openFirstImage();

        // The back control in the big view returns to the grid; share is hidden as GONE but delete
        // as INVISIBLE, and each value is checked as it stands.
        activity.backLayout.performClick();
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.shareLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.deleteLayout.getVisibility());
        assertFalse(activity.isFinishing());

        // From the grid, system back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
