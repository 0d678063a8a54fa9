/*
 * Robolectric tests for the main editor screen, run in native graphics mode so pixel values can be
 * read. Before each test, a 60×80 bitmap of one colour is placed in
 * ActivityFeather.featheredBitmap, which the editor shows as its photo, and the activity is built
 * and resumed. Helpers click a menu view and then force a 320×470 layout, tap recycler rows, and
 * answer result requests the way the picker screens would. Those answers hand pictures back
 * through static fields of PermissionConstants. The tests cover backgrounds, stickers, filters,
 * HDR sliders, magic and brush strokes, the vignette, flip, save and back.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.CustomSticker;
import unnamed.PermissionConstants;
import unnamed.ResourceLists;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    /**
     * The colour of every pixel of the test photo; the HDR expectations are worked from (200, 100,
     * 50).
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);
    /**
     * Rebuilt before every test, so no panel state carries over from one test to the next.
     */
    private EditImageActivity activity;

    /** A picture whose left half is black and right half white. */
    private static Bitmap halves(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        new Canvas(bitmap).clipRect(0, 0, width / 2, height);
        // For a width of 40, columns 0 to 19 are black and 20 to 39 are white, so column 19 is the
        // last black column at the edge that the blur check reads.
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        return bitmap;
    }

    @Before
    public void openWithTheFeatheredCutOut() {
        // Marks external storage as mounted, which the save and camera tests need in order to
        // write their files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the storage roots of the first test that used it.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Bitmap cutOut = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(PHOTO);
        // The editor takes its photo from this static field when it is created, so the field must
        // be set before the activity is built.
        ActivityFeather.featheredBitmap = cutOut;
        activity = Robolectric.buildActivity(EditImageActivity.class).setup().get();
    }

    /**
     * Clicks a view, then measures and lays out the whole window at 320×470 px, so panels shown by
     * the click get real sizes before they are tapped, dragged or drawn.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 470);
    }

    private static void tap(RecyclerView strip, int position) {
        // The holder is found only for a row that has been bound, which the layout done in click
        // provides; otherwise this call gets null and the test fails with a NullPointerException.
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private ShadowActivity.IntentForResult nextForResult() {
        // Takes the next recorded start-for-result request from Robolectric's record, so
        // successive calls return successive requests.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void answer(ShadowActivity.IntentForResult started, Intent data) {
        // Delivers RESULT_OK for the request to the editor's result handler; the data may be null
        // because the pictures travel in static fields.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /**
     * Sends a press, then a move every 10 px from fromX up to toX inclusive along one row, then a
     * release; from 40 to 200 that is 17 moves.
     */
    private static void drag(View view, float fromX, float y, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (float x = fromX; x <= toX; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, y, 0));
    }

    private Bitmap shownBackground() {
        // Reads the bitmap behind the background; the colour test casts to ColorDrawable instead,
        // because a colour background is not a BitmapDrawable.
        return ((BitmapDrawable) activity.backgroundImageView.getBackground()).getBitmap();
    }

    @Test
    public void opensWithTheCutOutOverTheSeventhBackground() {
        // The cut-out is expected as the same bitmap object, and the default background should
        // match asset picture 6 of the "bg" list at one sample pixel.
        assertSame(ActivityFeather.featheredBitmap, ((BitmapDrawable) activity.filterView.getDrawable()).getBitmap());
        Bitmap seventh = ResourceLists.loadAssetBitmaps(activity, "bg", "Background").get(6);
        assertEquals(seventh.getPixel(5, 5), shownBackground().getPixel(5, 5));
    }

    @Test
    public void aBackgroundCategoryPictureBecomesTheBackgroundAndBlurs() {
        // The background button is expected to swap the main menu for the background list. Row 1
        // then starts ImageBgActivity with request code 1 and sets the selected source to
        // "Nature".
        click(R.id.layBg);
        assertEquals(View.VISIBLE, activity.backgroundListPanel.getVisibility());
        assertEquals(View.GONE, activity.mainMenuScroll.getVisibility());
        tap(activity.backgroundRecycler, 1);
        ShadowActivity.IntentForResult picker = nextForResult();
        assertEquals(ImageBgActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1, picker.requestCode);
        assertEquals("Nature", PermissionConstants.selectedSource);

        // A 40×10 picture split black and white. After blur at 50, column 19 should mix with the
        // white beside it, so its red ends up strictly between 0 and 255.
        PermissionConstants.resultBitmap = halves(40, 10);
        answer(picker, null);
        assertSame(PermissionConstants.resultBitmap, shownBackground());

        activity.blurSeekBar.setProgress(50);
        int edge = Color.red(shownBackground().getPixel(19, 5));
        assertTrue(edge > 0 && edge < 255);
    }

    @Test
    public void colourAndNoneReplaceTheBackground() {
        click(R.id.layBg);
        click(R.id.layColor);
        // Idling runs the pending fragment transaction, so the dialog can be found by its tag; the
        // colour is then chosen by calling onColorSelected directly.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("color-picker-dialog"));
        activity.onColorSelected(0, Color.BLUE);
        assertEquals(Color.BLUE, ((ColorDrawable) activity.backgroundImageView.getBackground()).getColor());
        // A plain colour background leaves nothing to blur, so the blur bar is expected to be
        // disabled; None clears both the view background and backgroundBitmap.
        assertFalse(activity.blurSeekBar.isEnabled());

        click(R.id.layNone);
        assertNull(activity.backgroundImageView.getBackground());
        assertNull(activity.backgroundBitmap);
    }

    @Test
    public void galleryAndCameraPhotosGoThroughTheCropToTheBackground() throws IOException {
        click(R.id.layBg);
        click(R.id.layGallery);
        ShadowActivity.IntentForResult pick = nextForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked photo is a real PNG in the cache folder, passed as a file URI the way a
        // gallery result carries it.
        File photo = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves(20, 20).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(pick, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult cut = nextForResult();
        assertEquals(ImageCutActivity.class.getName(), cut.intent.getComponent().getClassName());
        assertEquals(4, cut.requestCode);
        // Equal lengths show that the picked file was copied to PermissionConstants.imagePath
        // before the crop screen, which has request code 4, was opened.
        assertEquals(photo.length(), new File(PermissionConstants.imagePath).length());

        PermissionConstants.resultBitmap = halves(8, 8);
        answer(cut, null);
        assertSame(PermissionConstants.resultBitmap, shownBackground());
        // A photo background can be blurred again, so the bar is expected to be enabled after the
        // crop result.
        assertTrue(activity.blurSeekBar.isEnabled());

        click(R.id.layCamera);
        ShadowActivity.IntentForResult camera = nextForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is expected to get a content URI as its output, and its result should lead to
        // the same crop request, code 4.
        assertEquals("content", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        answer(camera, null);
        assertEquals(4, nextForResult().requestCode);
    }

    @Test
    public void stickerAndTextStickersAreAddedToThePicture() {
        click(R.id.laySticker);
        assertEquals(View.VISIBLE, activity.stickerRecycler.getVisibility());
        // Row 1 of the sticker list should open StickerActivity with source "Animal", and the
        // returned 30×30 bitmap becomes the first sticker.
        tap(activity.stickerRecycler, 1);
        ShadowActivity.IntentForResult picker = nextForResult();
        assertEquals(StickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("Animal", PermissionConstants.selectedSource);
        PermissionConstants.resultBitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        answer(picker, null);
        assertEquals(1, activity.stickerView.stickers.size());

        click(R.id.layText);
        ShadowActivity.IntentForResult text = nextForResult();
        assertEquals(TextActivity.class.getName(), text.intent.getComponent().getClassName());
        // Text uses request code 6. The CustomSticker left in the static field is expected to be
        // added as the same object, second after the bitmap sticker.
        assertEquals(6, text.requestCode);
        PermissionConstants.resultSticker = new CustomSticker("Hi", null, null);
        answer(text, null);
        assertSame(PermissionConstants.resultSticker, activity.stickerView.stickers.get(1));
    }

    private Bitmap shownPhoto() {
        // Reads the photo shown by filterView, which is a FastBitmapDrawable after a filter, HDR
        // or flip change.
        return ((FastBitmapDrawable) activity.filterView.getDrawable()).getBitmap();
    }

    private int shownPhotoPixel() {
        // The point (10, 10) lies inside the 60×80 photo and serves as the sample for every colour
        // check.
        return shownPhoto().getPixel(10, 10);
    }

    @Test
    public void aFilterRecoloursTheOriginalPhoto() {
        click(R.id.layFilter);
        // Applies filter 3 and then filter 1; the result is expected to be grey with equal
        // channels, at a level different from the photo's red of 200.
        tap(activity.filterRecycler, 3);
        tap(activity.filterRecycler, 1);
        int grey = shownPhotoPixel();
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.red(grey), Color.blue(grey));
        assertNotEquals(Color.red(PHOTO), Color.red(grey));
    }

    @Test
    public void hdrSlidersAdjustThePhotoLive() {
        click(R.id.layHdrview);
        // The HDR panel opens, and choosing brightness sets the label and shows only the
        // brightness bar, hiding saturation.
        assertEquals(View.VISIBLE, activity.hdrPanel.getVisibility());
        click(R.id.layBrightness);
        assertEquals("Brightness", activity.seekValueText.getText().toString());
        assertEquals(View.VISIBLE, activity.brightnessSeekBar.getVisibility());
        assertEquals(View.GONE, activity.saturationSeekBar.getVisibility());

        activity.brightnessSeekBar.setProgress(300);
        // At progress 300, each channel is expected to gain 45, so (200, 100, 50) becomes (245,
        // 145, 95).
        assertEquals(Color.rgb(245, 145, 95), shownPhotoPixel());
        activity.saturationSeekBar.setProgress(0);
        // With saturation at 0, the pixel is expected to have equal red and blue.
        assertEquals(Color.red(shownPhotoPixel()), Color.blue(shownPhotoPixel()));
        // Contrast scales every channel on top of the brightness offset.
        activity.contrastSeekBar.setProgress(153);
        assertEquals(Color.rgb(165, 105, 75), shownPhotoPixel());
    }

    private static boolean hasPaint(View view) {
        // Draws the view into a new transparent bitmap and samples every second pixel in each
        // direction, returning true at the first pixel with any alpha. A view of zero width or
        // height would make createBitmap throw, which is why click lays out first.
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        for (int x = 0; x < out.getWidth(); x += 2) {
            for (int y = 0; y < out.getHeight(); y += 2) {
                if (Color.alpha(out.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aMagicEffectStampsADragAndNoneWipesIt() {
        click(R.id.layArt);
        // Row 0 and then row 1 of the magic list are tapped. After two more clicks on Art, a drag
        // along y 100 from x 40 to 200 must leave visible paint in the container.
        tap(activity.magicRecycler, 0);
        tap(activity.magicRecycler, 1);
        click(R.id.layArt);
        click(R.id.layArt);
        drag(activity.magicBrushView, 40, 100, 200);
        assertTrue(hasPaint(activity.magicBrushContainer));

        // Row 0 is expected to wipe the stamped effect. The window is laid out again before
        // drawing, so the container is checked at its current size.
        tap(activity.magicRecycler, 0);
        activity.getWindow().getDecorView().layout(0, 0, 320, 470);
        assertFalse(hasPaint(activity.magicBrushContainer));
    }

    @Test
    public void aBrushStrokePaintsThePictureInTheChosenColour() {
        click(R.id.layBrush);
        // Brush mode is expected to put the overlay view inside the main image container.
        assertSame(activity.mainImageContainer, activity.stickerOverlayView.getParent());
        click(R.id.tv_B_Color);
        assertEquals(View.VISIBLE, activity.colorList.getVisibility());
        // Strip child 2 is expected to select the colour 0xFFF44336 for the stroke along y 200,
        // from x 100 to 300.
        activity.colorList.strip.getChildAt(2).performClick();
        drag(activity.stickerOverlayView, 100, 200, 300);

        click(R.id.layBrush);
        // Leaving brush mode detaches the overlay, and the stroke should then be part of
        // displayBitmap at (200, 200).
        assertNull(activity.stickerOverlayView.getParent());
        assertEquals(0xFFF44336, EditImageActivity.displayBitmap.getPixel(200, 200));
    }

    /** How bright a pixel looks over white. */
    private static int onWhite(int color) {
        // Composites the red channel over white. Alpha 255 gives the red itself and alpha 0 gives
        // 255; for example, alpha 128 with red 0 gives (0 + 127 × 255) / 255 = 127.
        return (Color.alpha(color) * Color.red(color) + (255 - Color.alpha(color)) * 255) / 255;
    }

    private Bitmap renderVignette() {
        // Renders the vignette view at its laid-out size, so two renders can be compared pixel by
        // pixel.
        Bitmap shown = Bitmap.createBitmap(activity.vignetteView.getWidth(), activity.vignetteView.getHeight(), Bitmap.Config.ARGB_8888);
        activity.vignetteView.draw(new Canvas(shown));
        return shown;
    }

    @Test
    public void theVignetteDarkensTheCornersByItsSlider() {
        click(R.id.layVignette);
        assertEquals(View.VISIBLE, activity.vignetteView.getVisibility());
        Bitmap dark = renderVignette();

        // The vignette opens at a non-zero strength. Compared with progress 0, the centre should
        // be unchanged and the corner point (3, 3) should be more than 100 levels darker over
        // white.
        activity.vignetteSeekBar1.setProgress(0);
        Bitmap plain = renderVignette();
        int centreX = plain.getWidth() / 2;
        int centreY = plain.getHeight() / 2;
        assertEquals(plain.getPixel(centreX, centreY), dark.getPixel(centreX, centreY));
        assertTrue(onWhite(dark.getPixel(3, 3)) < onWhite(plain.getPixel(3, 3)) - 100);
    }

    @Test
    public void flipMirrorsThePhoto() {
        Bitmap before = activity.filteredBitmap;
        // The unflipped filteredBitmap is marked at (0, 0). After Flip, the mark should sit at
        // column 59 of the 60-wide photo, and (0, 0) should hold the plain colour.
        before.setPixel(0, 0, Color.GREEN);
        click(R.id.layFlip);
        Bitmap shown = shownPhoto();
        assertEquals(Color.GREEN, shown.getPixel(59, 0));
        assertEquals(PHOTO, shown.getPixel(0, 0));
    }

    @Test
    public void saveWritesAPngIntoTheAlbumAndOpensTheShareScreen() throws IOException {
        // Runs AsyncTask background work on the calling thread, so the save finishes inside the
        // click and idling the looper delivers its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A plain file where the album folder should be makes the write fail: no share screen.
        File album = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        assertTrue(album.createNewFile());
        click(R.id.laySave);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A failed write is expected to show this toast and start no other screen.
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());

        assertTrue(album.delete());
        click(R.id.laySave);
        shadowOf(Looper.getMainLooper()).idle();

        // A successful save stores its path in PermissionConstants.imagePath, writes a non-empty
        // .png file into the folder named after the app, and opens ShareActivity.
        File saved = new File(PermissionConstants.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        assertTrue(saved.length() > 0);
        assertEquals(ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheOpenPanelBeforeLeaving() {
        click(R.id.layFilter);
        // The first back is expected to hide the open filter list and keep the screen; only the
        // second back finishes it.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.filterRecycler.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
