/*
 * Base for loaders of one asset: the manager and path are fixed at construction, and a subclass
 * says how to open the resource and how to close it.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Opens and closes one asset.
 */
public abstract class AssetFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract T loadResource(AssetManager assetManager, String path) throws IOException;

    public abstract void close(T data) throws IOException;
}
