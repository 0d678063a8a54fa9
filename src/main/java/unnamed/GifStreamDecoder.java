/*
 * Reads the whole stream into memory in 16 KB chunks and keeps those bytes. BitmapFactory decodes
 * the first frame of the GIF from them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a GIF stream whole and decodes its first frame.
 */
public class GifStreamDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public final Context context;
    public final BitmapPool bitmapPool;

    public GifStreamDecoder(Context context, BitmapPool bitmapPool) {
        this.context = context;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<GifDrawable> decode(InputStream source, int width, int height) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int read;
        // Reads to the end but does not close the stream; the caller owns it, as
        // FileStreamDecoder's finally shows.
        while ((read = source.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        byte[] data = bytes.toByteArray();
        // Width and height are ignored, so the frame is decoded at full size.
        Bitmap firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
        // When the bytes are not a decodable image, the caller gets null rather than an exception.
        return firstFrame == null ? null : new GifDrawableResource(new GifDrawable(data, firstFrame));
    }

    @Override
    public String getId() {
        return "GifStreamDecoder";
    }
}
