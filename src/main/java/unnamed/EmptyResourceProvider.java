/*
 * Null-object ResourceProviders whose four getters all return null. empty() returns one shared
 * instance cast to any type pair.
 */
package unnamed;

import java.io.File;

public class EmptyResourceProvider<T, Z> implements ResourceProviders<T, Z> {
    public static final ResourceProviders<?, ?> EMPTY_INSTANCE = new EmptyResourceProvider<Object, Object>();

    /**
     * The unchecked cast cannot fail at run time, because the instance holds no typed state and
     * every getter returns null.
     */
    @SuppressWarnings("unchecked")
    public static <T, Z> ResourceProviders<T, Z> empty() {
        return (ResourceProviders<T, Z>) EMPTY_INSTANCE;
    }

    @Override
    public DataFetcher<T> getFetcherFactory() {
        return null;
    }

    @Override
    public ResourceDecoder<T, Z> getStreamDecoder() {
        return null;
    }

    @Override
    public ResourceDecoder<File, Z> getFileDecoder() {
        return null;
    }

    @Override
    public ResourceEncoder<Z> getEncoder() {
        return null;
    }
}
