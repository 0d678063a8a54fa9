package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * Fetches an ImageVideoWrapper through a stream fetcher and a file descriptor fetcher.
 */
public class ImageVideoFetcher implements DataFetcher<ImageVideoWrapper> {
    public final DataFetcher<InputStream> streamFetcher;
    public final DataFetcher<ParcelFileDescriptor> fileDescriptorFetcher;

    public ImageVideoFetcher(DataFetcher<InputStream> streamFetcher, DataFetcher<ParcelFileDescriptor> fileDescriptorFetcher) {
        this.streamFetcher = streamFetcher;
        this.fileDescriptorFetcher = fileDescriptorFetcher;
    }
}
