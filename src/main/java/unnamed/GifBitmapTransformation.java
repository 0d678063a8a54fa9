/*
 * Applies a Bitmap transformation to a GIF by running it on the first frame only. The frame is
 * wrapped in a pooled resource for the delegate. When the result differs, a new GifDrawable is
 * built from the old one, the new frame and the delegate.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A transformation implementation that uses an {@link ResourceTransformation} that operates on
 * {@link Bitmap Bitmaps} to transform the first frame of a given {@link GifDrawable}.
 */
public class GifBitmapTransformation implements ResourceTransformation<GifDrawable> {

    public final ResourceTransformation<Bitmap> delegate;
    public final BitmapPool arrayPool;

    public GifBitmapTransformation(ResourceTransformation<Bitmap> wrapped, BitmapPool arrayPool) {
        this.delegate = wrapped;
        this.arrayPool = arrayPool;
    }

    @Override
    public Resource<GifDrawable> transform(Resource<GifDrawable> current, int outWidth, int outHeight) {
        GifDrawable gifDrawable = current.get();

        Bitmap firstFrame = current.get().getFirstFrame();
        // The frame is wrapped with the pool so the delegate can take it like any Bitmap resource.
        ResourceUtil firstFrameResource = new ResourceUtil(firstFrame, arrayPool);

        Resource<Bitmap> transformed = delegate.transform(firstFrameResource, outWidth, outHeight);
        Bitmap transformedFrame = transformed.get();
        // If the delegate gives back a bitmap equal to the original frame, the input resource is
        // returned as is and no new drawable is built.
        if (!transformedFrame.equals(firstFrame)) {
            return new GifDrawableResource(new GifDrawable(gifDrawable, transformedFrame, delegate));
        } else {
            return current;
        }
    }

    @Override
    public String getId() {
        // The id comes from the delegate alone, so wrappers of the same delegate share one id.
        return delegate.getId();
    }
}
