/*
 * Turns an integer resource id into an android.resource Uri built from the id's package, type and
 * entry names, then asks the wrapped Uri loader for a fetcher. An id that Resources cannot resolve
 * produces no fetcher.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

/**
 * A wrapper for decoding resource ids.
 *
 * <p> This wrapper parses and validates resource ids and then forwards the parsed and validated
 * resource {@link Uri Uris} to the given wrapped uri loader. </p>
 *
 * @param <T> The type of resource loaded for the given resource id.
 */
public class ResourceIdLoader<T> implements ModelLoader<Integer, T> {
    public final Resources resources;
    public final ModelLoader<Uri, T> uriLoader;

    public ResourceIdLoader(Context context, ModelLoader<Uri, T> uriLoader) {
        // Uses the context's Resources, so ids are resolved against that context's resource
        // tables.
        this(context.getResources(), uriLoader);
    }

    public ResourceIdLoader(Resources resources, ModelLoader<Uri, T> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public ResourceFetcher<T> getResourceFetcher(Integer model, int width, int height) {
        Uri uri = null;
        try {
            uri =
                    Uri.parse(
                            "android.resource"
                                    + "://"
                                    + resources.getResourcePackageName(model)
                                    + '/'
                                    + resources.getResourceTypeName(model)
                                    + '/'
                                    + resources.getResourceEntryName(model));
        } catch (Resources.NotFoundException e) {
            // An unknown id is only logged, and only when the ResourceLoader tag allows WARN
            // level. The exception goes no further.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
            }
        }
        // A null return means no fetcher exists for this id. Callers must check for it, because no
        // exception is thrown.
        return uri != null ? uriLoader.getResourceFetcher(uri, width, height) : null;
    }
}
