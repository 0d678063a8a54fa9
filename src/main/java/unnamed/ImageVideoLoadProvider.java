/*
 * Merges a stream-based provider and a file-descriptor provider into one provider for the
 * image/video wrapper type. The encoder and the file decoder come from the stream provider alone.
 * The fetcher and the wrapper decoder each combine one part from each provider, stream side first.
 * Every part is built once in the constructor, and the getters return those same objects.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;

public class ImageVideoLoadProvider implements ResourceProviders<ImageVideoWrapper, Bitmap> {
    public final ResourceEncoder<Bitmap> encoder;
    public final ImageVideoFetcher modelLoader;
    public final ResourceDecoder<File, Bitmap> fileDecoder;
    public final ImageVideoBitmapDecoder imageVideoDecoder;

    public ImageVideoLoadProvider(ResourceProviders<InputStream, Bitmap> streamProvider, ResourceProviders<ParcelFileDescriptor, Bitmap> fileDescriptorProvider) {
        this.encoder = streamProvider.getEncoder();
        this.modelLoader = new ImageVideoFetcher(streamProvider.getFetcherFactory(), fileDescriptorProvider.getFetcherFactory());
        this.fileDecoder = streamProvider.getFileDecoder();
        // The descriptor provider's getStreamDecoder returns its ParcelFileDescriptor decoder,
        // which becomes the fallback decoder described in ImageVideoBitmapDecoder.
        this.imageVideoDecoder = new ImageVideoBitmapDecoder(streamProvider.getStreamDecoder(), fileDescriptorProvider.getStreamDecoder());
    }

    @Override
    public DataFetcher<ImageVideoWrapper> getFetcherFactory() {
        return this.modelLoader;
    }

    @Override
    public ResourceEncoder<Bitmap> getEncoder() {
        return this.encoder;
    }

    @Override
    public ResourceDecoder<ImageVideoWrapper, Bitmap> getStreamDecoder() {
        return this.imageVideoDecoder;
    }

    @Override
    public ResourceDecoder<File, Bitmap> getFileDecoder() {
        return this.fileDecoder;
    }
}
