/*
 * Maps a pair of data class and resource class to its ResourceProviders. get reuses one static
 * LoadKey under that key's own lock, so a lookup needs no new key. When nothing is registered for
 * the pair, get returns the shared empty provider.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TranscoderRegistry {
    public static final LoadKey WRAPPER_KEY = new LoadKey();
    public final Map<LoadKey, ResourceProviders<?, ?>> factories = new HashMap<>();

    public <T, Z> void register(Class<T> dataClass, Class<Z> resourceClass, ResourceProviders<T, Z> factory) {
        factories.put(new LoadKey(dataClass, resourceClass), factory);
    }


    public <T, Z> ResourceProviders<T, Z> get(Class<T> dataClass, Class<Z> resourceClass) {
        ResourceProviders<T, Z> factory;
        // The shared key is mutated before the lookup, so the set and the get must stay inside the
        // same lock to keep other threads from changing it in between.
        synchronized (WRAPPER_KEY) {
            WRAPPER_KEY.set(dataClass, resourceClass);
            factory = (ResourceProviders<T, Z>) factories.get(WRAPPER_KEY);
        }
        if (factory == null) {
            factory = EmptyResourceProvider.empty();
        }
        return factory;
    }

}
