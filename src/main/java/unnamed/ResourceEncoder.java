package unnamed;

/**
 * Writes a resource of type T to the cache.
 */
public interface ResourceEncoder<T> {
}
