/*
 * Wraps a Bitmap as a Resource whose size is the bitmap's byte count from ImageUtils. obtain turns
 * a null bitmap into a null resource, and recycle frees the bitmap directly.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A Bitmap resource; recycling it recycles the bitmap.
 */
public class ResourceUtil implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public ResourceUtil(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    /**
     * A null bitmap gives no resource.
     */
    public static ResourceUtil obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        return bitmap == null ? null : new ResourceUtil(bitmap, bitmapPool);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return ImageUtils.getBitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
        // The bitmap is recycled at once, so neither get nor getSize may be used afterwards.
        bitmap.recycle();
    }
}
