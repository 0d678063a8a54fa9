/*
 * Adapts a loader for Uri models to File models. Each file becomes a file Uri, and width and
 * height are passed through unchanged.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public class FileLoader<T> implements ModelLoader<File, T> {
    public final ModelLoader<Uri, T> uriLoader;

    public FileLoader(ModelLoader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public ResourceFetcher<T> getResourceFetcher(File file, int width, int height) {
        return this.uriLoader.getResourceFetcher(Uri.fromFile(file), width, height);
    }
}
