package unnamed;

import android.graphics.Bitmap;

/**
 * An animated GIF held as its encoded bytes and its first frame.
 */
public class GifDrawable {
    public final byte[] data;
    public Bitmap firstFrame;
    public ResourceTransformation<Bitmap> frameTransformation;
    public boolean running;

    public GifDrawable(byte[] data, Bitmap firstFrame) {
        this.data = data;
        this.firstFrame = firstFrame;
    }

    /**
     * The same GIF with a transformed first frame and the transformation for its other frames.
     */
    public GifDrawable(GifDrawable other, Bitmap firstFrame, ResourceTransformation<Bitmap> frameTransformation) {
        this(other.data, firstFrame);
        this.frameTransformation = frameTransformation;
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public byte[] getData() {
        return data;
    }

    public void stop() {
        running = false;
    }

    public void release() {
        stop();
        firstFrame.recycle();
    }
}
