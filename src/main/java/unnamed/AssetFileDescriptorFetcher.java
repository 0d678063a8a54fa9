package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Opens an asset as a ParcelFileDescriptor. AssetManager.openFd only works for assets stored
 * uncompressed, and throws for compressed ones.
 */
public class AssetFileDescriptorFetcher extends AssetFetcher<ParcelFileDescriptor> {
      public AssetFileDescriptorFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public ParcelFileDescriptor loadResource(AssetManager assetManager, String str) throws IOException {
        return assetManager.openFd(str).getParcelFileDescriptor();
    }

    @Override
    public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // The caller releases the descriptor here once loading is done.
        parcelFileDescriptor.close();
    }
}
