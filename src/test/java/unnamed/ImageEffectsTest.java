/*
 * Robolectric tests check the editor's image effects by reading back single pixels, in native
 * graphics mode so pixels are really computed. Filters run through FilterRenderer with presets
 * taken from ResourceLists by position. Blur runs through BlurEffect with a radius, and the
 * vignette view is drawn into a bitmap with a Canvas. Small made-up images with a known opaque
 * pixel and a transparent one show both the colour change and that transparency is kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.R;
import com.lorrilio.software.photoeditor.guitarphotoeditor.util.Vignette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEffectsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A 2×1 image: one opaque pixel of the given colour, then a transparent one. */
    private static Bitmap cutOut(int color) {
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, color);
        bitmap.setPixel(1, 0, Color.TRANSPARENT);
        return bitmap;
    }

    /** Applies the editor's filter at this position, as a tap on its thumbnail does. */
    private Bitmap applyFilter(int position, Bitmap image) {
        // A new renderer for each call, so every filter starts from the given input image.
        FilterRenderer renderer = new FilterRenderer(activity);
        renderer.setImage(image);
        renderer.setFilter(ResourceLists.getFilters(activity).get(position).getFilter());
        return renderer.getResult();
    }

    @Test
    public void presetsFollowTheirMatrixAndKeepTransparency() {
        Bitmap image = cutOut(Color.rgb(200, 100, 50));

        // Preset 0 leaves the colour unchanged.
        assertEquals(Color.rgb(200, 100, 50), applyFilter(0, image).getPixel(0, 0));

        // Preset 1 greys the pixel: with the weights below, 0.213×200 + 0.715×100 + 0.072×50 =
        // 117.7, expected as 118 within 2, with all three channels equal.
        int grey = applyFilter(1, image).getPixel(0, 0);
        // Luminance weights of ColorMatrix.setSaturation(0): 0.213 R + 0.715 G + 0.072 B.
        assertEquals(118, Color.red(grey), 2);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.red(grey), Color.blue(grey));
        // The transparent pixel keeps alpha 0 after the matrix.
        assertEquals(0, Color.alpha(applyFilter(1, image).getPixel(1, 0)));
    }

    @Test
    public void bitmapFilterBlendsItsOverlayOnlyOverThePicture() {
        Bitmap overlay = BitmapFactory.decodeResource(activity.getResources(), R.drawable.filter_1);
        // The overlay's centre pixel is taken as its colour for the comparison.
        int overlayColor = overlay.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2);
        // Preset 6 is the one expected to blend this overlay.
        Bitmap result = applyFilter(6, cutOut(Color.BLUE));

        int pixel = result.getPixel(0, 0);
        assertEquals(255, Color.alpha(pixel));
        // Blue (0, 0, 255) moves toward the overlay's colour in each channel that differs.
        assertTrue(Math.abs(Color.red(pixel) - Color.red(overlayColor)) < Color.red(overlayColor));
        // Each check asks that the result is closer to the overlay than pure blue was: red
        // distance below the overlay's red, blue distance below 255 minus the overlay's blue.
        assertTrue(Math.abs(Color.blue(pixel) - Color.blue(overlayColor)) < 255 - Color.blue(overlayColor));
        // The transparent pixel gets none of the overlay.
        assertEquals(0, Color.alpha(result.getPixel(1, 0)));
    }

    @Test
    public void blurSoftensAnEdgeOnlyFromRadiusOne() {
        Bitmap image = Bitmap.createBitmap(20, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        // Columns 0 to 9 are black and the rest white, giving a vertical edge between x 9 and x
        // 10.
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 4; y++) {
                image.setPixel(x, y, Color.BLACK);
            }
        }

        BlurEffect none = new BlurEffect(image);
        // Radius 0 must leave the edge exact.
        none.setRadius(0);
        Bitmap sharp = none.getResult();
        assertEquals(Color.BLACK, sharp.getPixel(9, 2));
        assertEquals(Color.WHITE, sharp.getPixel(10, 2));

        BlurEffect blur = new BlurEffect(image);
        blur.setRadius(3);
        Bitmap soft = blur.getResult();
        // At radius 3 the black pixel next to the edge mixes with white, so its red falls strictly
        // between 0 and 255; x 0 has only black within reach and stays black, and alpha stays 255.
        int edge = Color.red(soft.getPixel(9, 2));
        assertTrue(edge > 0 && edge < 255);
        assertEquals(Color.BLACK, soft.getPixel(0, 2));
        assertEquals(255, Color.alpha(soft.getPixel(9, 2)));
    }

    private static Bitmap render(View view) {
        // Sized from the view's laid-out bounds, so the view must be laid out before this is
        // called.
        Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    @Test
    public void vignetteDarkensTheCornersAndPaintAlphaHidesOnlyTheOutline() {
        Vignette vignette = new Vignette(activity, null);
        vignette.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        vignette.layout(0, 0, 160, 160);
        Bitmap white = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        // The layout is run again after the image is set, and the oval read below comes from this
        // pass.
        vignette.setImageBitmap(white);
        vignette.layout(0, 0, 160, 160);

        Bitmap shown = render(vignette);
        assertEquals(Color.WHITE, shown.getPixel(80, 80));
        // The centre stays pure white while a corner pixel's red drops below 100.
        assertTrue(Color.red(shown.getPixel(2, 2)) < 100);

        // The oval's left edge, rounded to a pixel, at the vertical middle lies on the outline.
        int outlineX = Math.round(vignette.oval.left);
        vignette.setPaintAlpha(0f);
        Bitmap saved = render(vignette);
        // With paint alpha 0 the outline pixel changes while the centre and corner stay identical,
        // so the alpha affects only the outline.
        assertNotEquals(shown.getPixel(outlineX, 80), saved.getPixel(outlineX, 80));
        assertEquals(shown.getPixel(80, 80), saved.getPixel(80, 80));
        assertEquals(shown.getPixel(2, 2), saved.getPixel(2, 2));
    }
}
