/*
 * Holds an image and a filter given through setters. Each getResult call allocates a fresh
 * ARGB_8888 bitmap and has the filter draw the image into it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Draws an image through a filter into a new bitmap of the image's size.
 */
public class FilterRenderer {
    public final Context context;
    public Bitmap image;
    public ImageFilter filter;

    public FilterRenderer(Context context) {
        this.context = context;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Both setters must have been called first, or this throws NullPointerException.
     */
    public Bitmap getResult() {
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        filter.draw(new Canvas(result), image);
        return result;
    }
}
