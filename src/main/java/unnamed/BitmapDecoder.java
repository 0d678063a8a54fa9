package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Decodes a source of type T into a Bitmap.
 */
public interface BitmapDecoder<T> {
    Bitmap decode(T source, BitmapPool bitmapPool, int width, int height, DecodeFormat decodeFormat) throws IOException;
}
