package unnamed;

/**
 * Turns a model of type M into a fetcher for data of type T.
 */
public interface ModelLoader<M, T> {
    ResourceFetcher<T> getResourceFetcher(M model, int width, int height);
}
