/*
 * Shows a new drawable on a target, animating only when the target already has a drawable. It
 * reports true only when it has set the drawable itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * A {@link DrawableTransition} that cross fades from a pre-existing drawable in the target to the
 * given drawable, and otherwise hands the drawable to the wrapped transition.
 *
 * @param <T> The type of {@link Drawable} that will be used at the end of the animation.
 */
public class CrossFadeTransition<T extends Drawable> implements DrawableTransition<T> {
    public final DrawableTransition<T> wrapped;

    /**
     * Fade length in milliseconds, passed straight to TransitionDrawable.startTransition.
     */
    public final int duration;

    public CrossFadeTransition(DrawableTransition<T> wrapped, int duration) {
        this.wrapped = wrapped;
        this.duration = duration;
    }

    @Override
    public boolean transition(T current, TransitionTarget target) {
        // A null drawable means there is nothing to fade from, since a cross fade needs two
        // layers.
        Drawable previous = target.getDrawable();

        if (previous != null) {
            // Layer 0 is the old drawable and layer 1 is the new one. Cross-fade mode fades the
            // old layer out while the new one fades in, instead of drawing the new layer over an
            // opaque old one.
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, current});
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(duration);
            target.setDrawable(transitionDrawable);
            return true;
        } else {
            // The wrapped transition's own return value is not used.
            wrapped.transition(current, target);
            return false;
        }
    }
}
