package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * The image with this filter's bitmap stretched over it at half strength. The overlay lands only
 * where the image has pixels, in proportion to their alpha.
 */
public class BitmapFilter extends ImageFilter {
    @Override
    public void draw(Canvas canvas, Bitmap image) {
        super.draw(canvas, image);
        if (bitmap != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(128);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, image.getWidth(), image.getHeight()), paint);
        }
    }
}
