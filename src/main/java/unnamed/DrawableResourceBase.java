/*
 * Holds one value given at construction; get returns that same instance every time.
 */
package unnamed;

/**
 * A resource wrapping one drawable.
 */
public abstract class DrawableResourceBase<T> implements Resource<T> {
    protected final T drawable;

    public DrawableResourceBase(T drawable) {
        this.drawable = drawable;
    }

    @Override
    public T get() {
        return drawable;
    }
}
