package unnamed;

/**
 * What a resource provider hands out to get its source data.
 */
public interface DataFetcher<T> {
}
