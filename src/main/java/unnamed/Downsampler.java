package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes a stream with BitmapFactory in the asked format, sampled down by a power of two while
 * the image stays at least the asked size.
 */
public class Downsampler {
    public static final Downsampler DEFAULT = new Downsampler();

    public Bitmap decode(InputStream source, BitmapPool bitmapPool, int width, int height, DecodeFormat decodeFormat) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = decodeFormat.config;
        if (source.markSupported()) {
            source.mark(Integer.MAX_VALUE);
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(source, null, options);
            options.inJustDecodeBounds = false;
            while (options.outWidth / (options.inSampleSize * 2) >= width
                    && options.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            try {
                source.reset();
            } catch (java.io.IOException e) {
                return null;
            }
        }
        return BitmapFactory.decodeStream(source, null, options);
    }

    public String getId() {
        return "Downsampler";
    }
}
