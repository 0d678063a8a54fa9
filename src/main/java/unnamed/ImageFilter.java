package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * A look drawn on the CPU: the image goes through colorMatrix onto the canvas. The matrix leaves
 * alpha alone, so transparent parts of a cut-out stay transparent.
 */
public class ImageFilter {
    public final ColorMatrix colorMatrix = new ColorMatrix();
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void draw(Canvas canvas, Bitmap image) {
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(image, 0.0f, 0.0f, paint);
    }
}
