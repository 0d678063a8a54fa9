/*
 * Bundles what is needed to decode, encode and fetch GIFs from InputStreams. One GifStreamDecoder
 * is built in the constructor and shared with a file decoder, next to a GIF encoder and a source
 * encoder. The getters only hand out these four fixed instances.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

/**
 * A factory class that produces Gif drawable based resource decoders, encoders and fetchers from
 * {@link InputStream InputStreams}.
 */
public class StreamGifLoaderFactory implements ResourceProviders<InputStream, GifDrawable> {
    public final SourceStreamEncoder sourceEncoder;
    public final GifEncoder gifEncoder;
    public final GifStreamDecoder streamDecoder;
    public final FileStreamDecoder<GifDrawable> fileDecoder;

    /**
     * The same bitmap pool backs both the stream decoder and the GIF encoder.
     */
    public StreamGifLoaderFactory(Context context, BitmapPool bitmapPool) {
        this.streamDecoder = new GifStreamDecoder(context, bitmapPool);
        // The file decoder wraps this same stream decoder instance rather than a second one.
        this.fileDecoder = new FileStreamDecoder<GifDrawable>(streamDecoder);
        this.gifEncoder = new GifEncoder(bitmapPool);
        this.sourceEncoder = new SourceStreamEncoder();
    }

    @Override
    public DataFetcher<InputStream> getFetcherFactory() {
        // The source encoder instance is what is handed out as the InputStream DataFetcher.
        return sourceEncoder;
    }

    @Override
    public ResourceEncoder<GifDrawable> getEncoder() {
        return gifEncoder;
    }

    @Override
    public ResourceDecoder<InputStream, GifDrawable> getStreamDecoder() {
        return streamDecoder;
    }

    @Override
    public ResourceDecoder<File, GifDrawable> getFileDecoder() {
        return fileDecoder;
    }
}
