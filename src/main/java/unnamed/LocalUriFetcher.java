/*
 * Base fetcher that opens data for a content Uri through the application's ContentResolver.
 * loadData stores the result of the subclass's loadFromUri in data, and cleanup later passes that
 * same object to closeData, so cleanup only has work to do after loadData. Close failures are
 * logged only at verbose level. The Uri's string form serves as the id.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements ResourceFetcher<T> {
    public final Context context;
    public final Uri uri;
    public T data;

    public LocalUriFetcher(Context context, Uri uri) {
        // The application context is kept instead of the given one, so this fetcher does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public final T loadData(Priority priority) throws FileNotFoundException {
        ContentResolver contentResolver = context.getContentResolver();
        data = loadFromUri(uri, contentResolver);
        return data;
    }

    public abstract T loadFromUri(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void closeData(T data) throws IOException;

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                if (Log.isLoggable("LocalUriFetcher", Log.VERBOSE)) {
                    Log.v("LocalUriFetcher", "failed to close data", e);
                }
            }
        }
    }

    @Override
    public void cancel() {
        // No-op.
    }

    @Override
    public String getId() {
        return uri.toString();
    }
}
