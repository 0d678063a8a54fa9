/*
 * Supplies the asset base class with a ParcelFileDescriptor opened from a path, and closes that
 * descriptor when the base class hands it back.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class AssetFileDescriptorFetcher extends AssetFetcher<ParcelFileDescriptor> {
      public AssetFileDescriptorFetcher(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override
    public ParcelFileDescriptor loadResource(AssetManager assetManager, String path) throws IOException {
        // AssetManager.openFd works only for assets stored uncompressed in the package; otherwise
        // it throws, and the IOException reaches the caller.
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        parcelFileDescriptor.close();
    }
}
