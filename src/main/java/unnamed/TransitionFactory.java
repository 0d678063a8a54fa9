/*
 * Declares the single factory method through which a transition is picked for each load from two
 * boolean flags.
 */
package unnamed;

/**
 * Creates new {@link DrawableTransition DrawableTransitions}.
 *
 * @param <R> The type of {@link android.graphics.drawable.Drawable} that this factory can create
 *     {@link DrawableTransition Transitions} for.
 */
public interface TransitionFactory<R> {
    DrawableTransition<R> createTransition(boolean isFirstResource, boolean isMemoryCache);
}
