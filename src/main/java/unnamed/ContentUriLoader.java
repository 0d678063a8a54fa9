/*
 * Routes a Uri by scheme. file, content and android.resource go to the subclass: through
 * loadFromPath when LocalUriParser calls it a path Uri, and through loadFromUri otherwise. http
 * and https go to the url loader as a UrlModel, and any other scheme gets null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Loads {@link Uri Uris} with a local scheme through the subclass and forwards http and https
 * Uris to the given url loader.
 *
 * @param <T> The type of resource loaded for the given {@link Uri}.
 */
public abstract class ContentUriLoader<T> implements ModelLoader<Uri, T> {
    public final Context context;
    public final ModelLoader<UrlModel, T> urlLoader;

    public ContentUriLoader(Context context, ModelLoader<UrlModel, T> urlLoader) {
        this.context = context;
        this.urlLoader = urlLoader;
    }

    @Override
    public final ResourceFetcher<T> getResourceFetcher(Uri model, int width, int height) {
        String scheme = model.getScheme();

        ResourceFetcher<T> result;
        // A null scheme fails isLocalScheme and matches neither http nor https, so it returns
        // null.
        if (!isLocalScheme(scheme)) {
            // With no url loader, web Uris also return null rather than raising an error.
            if (urlLoader != null && ("http".equals(scheme) || "https".equals(scheme))) {
                // The whole Uri string, query included, becomes the UrlModel.
                result = urlLoader.getResourceFetcher(new UrlModel(model.toString()), width, height);
            } else {
                result = null;
            }
        } else if (LocalUriParser.isPathUri(model)) {
            result = loadFromPath(context, LocalUriParser.getPath(model));
        } else {
            result = loadFromUri(context, model);
        }
        return result;
    }

    /**
     * The comparisons are case sensitive, so a scheme such as "FILE" is not treated as local.
     */
    public static boolean isLocalScheme(String scheme) {
        return "file".equals(scheme) || "content".equals(
                scheme) || "android.resource".equals(scheme);
    }

    /**
     * Loads the path taken from a Uri for which {@link LocalUriParser#isPathUri} returns true.
     */
    public abstract ResourceFetcher<T> loadFromPath(Context context, String path);

    /**
     * Loads any other local Uri.
     */
    public abstract ResourceFetcher<T> loadFromUri(Context context, Uri uri);
}
