/*
 * Moves and scales whatever view it is set on. When gestureEnabled is false it declines the event.
 * Otherwise a lazily built scale detector multiplies the view's scale, and one-finger moves add
 * the raw finger delta to its translation. lastX and lastY carry the previous position between
 * events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * While enabled, a drag moves the touched view and a pinch scales it; only the view changes, not
 * its picture.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public boolean gestureEnabled;
    public ScaleGestureDetector scaleDetector;
    public float lastX, lastY;

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        if (!gestureEnabled) {
            return false;
        }
        // Built on first touch, since the context comes from the view. The detector stays bound to
        // that first view, so one listener should serve one view.
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    view.setScaleX(view.getScaleX() * detector.getScaleFactor());
                    view.setScaleY(view.getScaleY() * detector.getScaleFactor());
                    return true;
                }
            });
        }
        scaleDetector.onTouchEvent(event);
        // Raw coordinates, as the view moves under the finger.
        float x = event.getRawX();
        float y = event.getRawY();
        // Only single-finger moves translate, so a pinch does not also drag. Example: a finger
        // going from 100 to 130 adds 30 to translationX.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
        }
        // Updated on every event, ACTION_DOWN included, so the first move measures from where the
        // finger landed.
        lastX = x;
        lastY = y;
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }
}
