/*
 * Counts a GIF's memory as its raw data bytes plus its first frame's bitmap bytes.
 */
package unnamed;

/**
 * A resource wrapping a {@link GifDrawable}.
 */
public class GifDrawableResource extends DrawableResourceBase<GifDrawable> {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public void recycle() {
        // Playback is stopped before the drawable releases its resources.
        drawable.stop();
        drawable.release();
    }

    @Override
    public int getSize() {
        return drawable.getData().length + ImageUtils.getBitmapByteSize(drawable.getFirstFrame());
    }
}
