/*
 * Shares one stateless NoTransition and one factory that always hands out that instance, cast to
 * whatever drawable type the caller needs.
 */
package unnamed;

/**
 * A {@link DrawableTransition} that does nothing and returns false.
 *
 * @param <R> The type of {@link android.graphics.drawable.Drawable} that this transition can produce.
 */
public class NoTransition<R> implements DrawableTransition<R> {
    /**
     * One instance serves every type parameter because it holds no state.
     */
    public static final NoTransition<?> instance = new NoTransition<Object>();
    public static final TransitionFactory<?> factory = new NoTransitionFactory<Object>();

    public static NoTransition getInstance() {
        return instance;
    }

    // This is safe because it can never return a drawable of the wrong type, as it can't return any
    // drawable.
    @SuppressWarnings("unchecked")
    public static <R> DrawableTransition<R> getNoTransition() {
        return (DrawableTransition<R>) instance;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) factory;
    }

    @Override
    public boolean transition(Object current, TransitionTarget adapter) {
        // Never touches the target, so false always matches the interface's contract.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public DrawableTransition<R> createTransition(boolean isFirstResource, boolean isMemoryCache) {
            // Every call returns the same shared instance, whatever the flags. The raw return type
            // of getInstance is what lets it be assigned to DrawableTransition<R>.
            return NoTransition.getInstance();
        }
    }
}
