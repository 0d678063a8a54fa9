package unnamed;

/**
 * A loaded value with its size in bytes, released by recycle.
 */
public interface Resource<Z> {
    Z get();

    int getSize();

    void recycle();
}
