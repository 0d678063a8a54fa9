/*
 * Turns a string model into a Uri and passes it to the delegate. Absolute paths and strings
 * without a scheme become file Uris, and strings with a scheme are kept as parsed.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Loads data for {@link String} models by translating them into {@link Uri Uris} and delegating
 * to a loader that can load data for the generated {@link Uri}.
 *
 * @param <T> The type of data this loader can obtain for a given {@link android.net.Uri},
 *            represented by the loader given to this class.
 */
public class StringUriLoader<T> implements ModelLoader<String, T> {
    public final ModelLoader<Uri, T> delegate;

    public StringUriLoader(ModelLoader<Uri, T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public ResourceFetcher<T> getResourceFetcher(String model, int width, int height) {
        // Null or empty strings return no fetcher and never reach the delegate.
        if (TextUtils.isEmpty(model)) {
            return null;
        }

        final Uri uri;
        if (model.startsWith("/")) {
            uri = toFileUri(model);
        } else {
            Uri parsed = Uri.parse(model);
            String scheme = parsed.getScheme();
            uri = scheme == null ? toFileUri(model) : parsed;
        }
        return delegate.getResourceFetcher(uri, width, height);
    }

    /**
     * Converts the given pathname into a {@link File}-scheme {@link Uri}.
     *
     * @param path The pathname to convert.
     */
    public static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }
}
