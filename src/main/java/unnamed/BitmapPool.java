package unnamed;

/**
 * A store of bitmaps for reuse.
 */
public interface BitmapPool {
}
