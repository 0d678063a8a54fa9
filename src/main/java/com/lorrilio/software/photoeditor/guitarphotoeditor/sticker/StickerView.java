/*
 * Stickers are kept in one list in drawing order. dispatchDraw paints the children, then each
 * sticker in list order, then the outline and delete handle of current. Hit tests walk the list
 * from the end, so the topmost sticker wins. A gesture begins when onInterceptTouchEvent claims an
 * ACTION_DOWN that lands on a sticker or the handle. onTouchEvent then snapshots current's matrix
 * into downMatrix and rebuilds the matrix from it on every move, applying the total change since
 * the gesture began instead of stacking small steps.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the picture layers as children and draws stickers over them. A drag moves the touched
 * sticker, two fingers scale and rotate it, and the handle on its top-left corner deletes it.
 * While locked no outline or handle shows and touches pass to the children; while constrained a
 * sticker's centre stays inside the view.
 */
public class StickerView extends FrameLayout {
    public final List<Sticker> stickers = new ArrayList<>();
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix downMatrix = new Matrix();
    /**
     * The radius is 12 dp converted to pixels. It sets both the size of the red dot and the hit
     * distance for deleting.
     */
    public final float handleRadius;
    public Sticker current;
    public boolean locked;
    public boolean constrained;
    public OnStickerOperationListener listener;
    /**
     * twoFingers, downDistance and downAngle describe the start of a pinch; downX and downY
     * describe the start of a drag.
     */
    public boolean twoFingers;
    public float downX, downY, downDistance, downAngle;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setColor(Color.GRAY);
        handlePaint.setColor(Color.RED);
    }

    public interface OnStickerOperationListener {
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * While locked, the next draw hides the outline and handle, and onTouchEvent returns false at
     * once.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * The clamp is applied only on moves, so a sticker already outside stays there until it is
     * dragged.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /**
     * Puts the sticker in the middle, shrunk to half the view's width when wider, and selects it.
     */
    public void addSticker(Sticker sticker) {
        // The scale is capped at 1, so small stickers keep their size. For example, a 1000 px wide
        // sticker in a 1080 px view gets 540 / 1000 = 0.54. Before layout getWidth() is 0, which
        // gives a scale of 0.
        float scale = Math.min(1f, getWidth() / 2f / sticker.getWidth());
        sticker.matrix.setScale(scale, scale);
        // The offset centres the scaled size. Continuing the example, a 500 px tall sticker in a
        // 1920 px tall view gets y = (1920 - 500 * 0.54) / 2 = 825.
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the stickers sit on top of the picture layers.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && current != null) {
            float[] c = current.getCorners();
            for (int i = 0; i < 8; i += 2) {
                // Corners come in the order top-left, top-right, bottom-right, bottom-left. The
                // modulo joins the last corner back to the first, which closes the outline.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], outlinePaint);
            }
            // The handle sits on the mapped top-left corner, so it follows the sticker's rotation
            // and scale.
            canvas.drawCircle(c[0], c[1], handleRadius, handlePaint);
        }
    }

    public Sticker findSticker(float x, float y) {
        // Walking from the end checks the most recently added sticker first. That sticker is also
        // drawn last, so it is the one on top.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    public boolean onDeleteHandle(float x, float y) {
        if (current == null) {
            return false;
        }
        float[] c = current.getCorners();
        // The hit test is a circle of handleRadius around the on-screen top-left corner of
        // current.
        return Math.hypot(x - c[0], y - c[1]) <= handleRadius;
    }

    /**
     * Claiming the down event routes the rest of the gesture to onTouchEvent. Nothing is claimed
     * while locked.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Touches that miss every sticker go on to the picture layers.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (onDeleteHandle(event.getX(), event.getY()) || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle is checked before any sticker, so a touch there deletes current even
                // when another sticker lies under it.
                if (onDeleteHandle(event.getX(), event.getY())) {
                    stickers.remove(current);
                    current = null;
                    invalidate();
                    return true;
                }
                current = findSticker(event.getX(), event.getY());
                // Returning false over empty space leaves current null, so no sticker stays
                // selected.
                if (current == null) {
                    return false;
                }
                twoFingers = false;
                downX = event.getX();
                downY = event.getY();
                // The matrix at touch-down is the base that every later move starts from.
                downMatrix.set(current.matrix);
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third one is ignored. The matrix is
                // snapshotted again so the pinch starts from wherever the drag left the sticker.
                if (current != null && event.getPointerCount() == 2) {
                    twoFingers = true;
                    downDistance = distance(event);
                    downAngle = angle(event);
                    downMatrix.set(current.matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return true;
                }
                // The matrix is reset to the snapshot first, so each move applies the total change
                // since the gesture or pinch began.
                current.matrix.set(downMatrix);
                if (twoFingers && event.getPointerCount() >= 2) {
                    float midX = (event.getX(0) + event.getX(1)) / 2f;
                    float midY = (event.getY(0) + event.getY(1)) / 2f;
                    // The scale is relative to the finger distance at the start of the pinch.
                    // Fingers 200 px apart that spread to 300 px give 1.5, applied around the
                    // current midpoint.
                    float scale = distance(event) / downDistance;
                    current.matrix.postScale(scale, scale, midX, midY);
                    // The rotation is the change in angle, in degrees, of the line from finger 0
                    // to finger 1.
                    current.matrix.postRotate(angle(event) - downAngle, midX, midY);
                } else if (!twoFingers) {
                    current.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                // The clamp shifts the whole sticker so its mapped centre lies within 0..width and
                // 0..height. For example, a centre at x = -40 is moved 40 px to the right.
                if (constrained) {
                    float[] center = current.getCenter();
                    current.matrix.postTranslate(Math.max(0, Math.min(getWidth(), center[0])) - center[0],
                            Math.max(0, Math.min(getHeight(), center[1])) - center[1]);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public static float distance(MotionEvent event) {
        // This is the distance between the first two pointers; both callers check that at least
        // two are down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    public static float angle(MotionEvent event) {
        // atan2 of the vector from pointer 0 to pointer 1 gives -180 to 180 degrees. Screen y
        // grows downward, so a positive change turns the sticker clockwise on screen.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
