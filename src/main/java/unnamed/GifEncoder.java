package unnamed;

/**
 * Writes GIFs to the cache.
 */
public class GifEncoder implements ResourceEncoder<GifDrawable> {
    public final BitmapPool bitmapPool;

    public GifEncoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
