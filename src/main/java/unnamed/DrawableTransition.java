package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A functional interface that allows substituting one {@link Drawable} for another {@link Drawable}
 * using an optional animation.
 *
 * @param <R> The type of the {@link Drawable} being transitioned to.
 */
public interface DrawableTransition<R> {
    /** A target to transition to a new {@link Drawable} perhaps using an animation. */
    interface TransitionTarget {
        /** Returns the underlying view to start any animation associated with this TransitionTarget. */
        View getView();

        /** Returns the Drawable to start transitioning from, or null if no such Drawable exists.*/
        Drawable getDrawable();

        /**
         * Sets the Drawable to transition to perhaps after a given animation finishes successfully.
         */
        void setDrawable(Drawable drawable);
    }

    /**
     * Attempts to transition to the given {@link Drawable}.
     *
     * @return True if this method called {@link TransitionTarget#setDrawable(Drawable)} on the
     *     {@link TransitionTarget} passed to this method, and false otherwise.
     */
    boolean transition(R current, TransitionTarget adapter);
}
