package unnamed;

/**
 * Changes a resource into another of the same type at the given size.
 */
public interface ResourceTransformation<T> {
    Resource<T> transform(Resource<T> resource, int outWidth, int outHeight);

    String getId();
}
