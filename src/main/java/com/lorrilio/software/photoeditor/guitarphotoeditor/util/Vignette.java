/*
 * The oval lives in view coordinates and is created lazily in onDraw from the bitmap rectangle.
 * Each draw builds a radial gradient of unit radius, stretches it onto the oval with a local
 * matrix, and fills the whole view with it. onTouchEvent picks a Position on ACTION_DOWN with
 * findPosition and applies each move's delta to the matching edges, keeping opposite edges at
 * least touchSlop apart. Intensity and feather only affect drawing, and only the oval is saved
 * through SavedState.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import unnamed.VignetteParcelCreator;

/**
 * The picture under a dark vignette: clear inside an oval, fading to dark outside it. Dragging the
 * inside moves the oval, dragging an edge or a corner resizes it. The oval's outline shows with
 * the paint alpha (0 hides it, as for saving).
 */
public class Vignette extends ImageViewTouchBase {
    public enum Position {None, Center, Left, Right, Top, Bottom, TopLeft, TopRight, BottomLeft, BottomRight}

    public final RectF oval = new RectF();
    public final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * touchSlop is 24 dp in pixels. It is both the reach of an edge grab and the smallest width or
     * height the oval can be dragged to.
     */
    public final float touchSlop;
    /**
     * This is the alpha of the dark colour outside the oval, 200 out of 255 by default.
     */
    public int intensity = 200;
    public float feather = 0.5f;
    public Position position = Position.None;
    public float lastX, lastY;

    public Vignette(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = 24 * getResources().getDisplayMetrics().density;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3);
        outlinePaint.setColor(Color.WHITE);
    }

    /**
     * Darkness outside the oval, 0 (none) to 255 (black).
     */
    public void setVignetteIntensity(int intensity) {
        this.intensity = intensity;
        invalidate();
    }

    /**
     * How much of the oval, from its rim inwards, fades: 0 a hard edge, 1 a fade from the centre.
     */
    public void setVignetteFeather(float feather) {
        this.feather = feather;
        invalidate();
    }

    public void setPaintAlpha(float alpha) {
        outlinePaint.setAlpha((int) alpha);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is empty until the first draw with a bitmap, or when an empty one was restored.
        // It is then placed an eighth of the bitmap's size in from each side; an 800 x 600
        // rectangle gives insets of 100 and 75.
        if (oval.isEmpty()) {
            RectF bitmapRect = getBitmapRect();
            // Until a bitmap is set, nothing is drawn over the picture.
            if (bitmapRect == null || bitmapRect.isEmpty()) {
                return;
            }
            oval.set(bitmapRect);
            oval.inset(bitmapRect.width() / 8, bitmapRect.height() / 8);
        }
        int dark = Color.argb(intensity, 0, 0, 0);
        // The picture stays clear from the centre out to 1 - feather of the radius, then fades to
        // dark at the rim, and CLAMP keeps it dark beyond. With feather 0.5 the fade covers the
        // outer half. The middle stop is capped at 0.999 so it stays below the final stop at 1.
        RadialGradient gradient = new RadialGradient(0, 0, 1, new int[]{Color.TRANSPARENT, Color.TRANSPARENT, dark},
                new float[]{0, Math.min(0.999f, 1 - feather), 1}, Shader.TileMode.CLAMP);
        Matrix local = new Matrix();
        // The gradient is a unit circle at the origin. Scaling by the half-axes and moving it to
        // the centre stretches it onto the oval, so the fade follows the oval's shape.
        local.setScale(oval.width() / 2, oval.height() / 2);
        local.postTranslate(oval.centerX(), oval.centerY());
        gradient.setLocalMatrix(local);
        shadePaint.setShader(gradient);
        // The whole view is filled; where the stops are transparent the picture shows through.
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        // The alpha of outlinePaint decides whether the outline is visible.
        canvas.drawOval(oval, outlinePaint);
    }

    public Position findPosition(float x, float y) {
        // Each edge flag means the touch is within touchSlop of that edge line. inX and inY widen
        // the oval's span by touchSlop on both sides.
        boolean left = Math.abs(x - oval.left) < touchSlop;
        boolean right = Math.abs(x - oval.right) < touchSlop;
        boolean top = Math.abs(y - oval.top) < touchSlop;
        boolean bottom = Math.abs(y - oval.bottom) < touchSlop;
        boolean inX = x > oval.left - touchSlop && x < oval.right + touchSlop;
        boolean inY = y > oval.top - touchSlop && y < oval.bottom + touchSlop;
        // Corners are tested first, so a touch near two edges resizes both of them.
        if (top && left) return Position.TopLeft;
        if (top && right) return Position.TopRight;
        if (bottom && left) return Position.BottomLeft;
        if (bottom && right) return Position.BottomRight;
        if (left && inY) return Position.Left;
        if (right && inY) return Position.Right;
        if (top && inX) return Position.Top;
        if (bottom && inX) return Position.Bottom;
        // A touch inside the oval but away from its edges moves it; anything else is None and is
        // not handled.
        return oval.contains(x, y) ? Position.Center : Position.None;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The grabbed part is fixed at touch-down and kept for the whole gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            position = findPosition(x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = x - lastX;
            float dy = y - lastY;
            switch (position) {
                case Center:
                    oval.offset(dx, dy);
                    break;
                case Left:
                case TopLeft:
                case BottomLeft:
                    // left stays at least touchSlop to the left of right. With right at 500 and a
                    // touchSlop of 48, left cannot go past 452.
                    oval.left = Math.min(oval.left + dx, oval.right - touchSlop);
                    break;
                case Right:
                case TopRight:
                case BottomRight:
                    oval.right = Math.max(oval.right + dx, oval.left + touchSlop);
                    break;
                default:
                    break;
            }
            // The vertical change is handled outside the switch, so a corner moves one side edge
            // and one top or bottom edge.
            if (position == Position.Top || position == Position.TopLeft || position == Position.TopRight) {
                oval.top = Math.min(oval.top + dy, oval.bottom - touchSlop);
            } else if (position == Position.Bottom || position == Position.BottomLeft || position == Position.BottomRight) {
                oval.bottom = Math.max(oval.bottom + dy, oval.top + touchSlop);
            }
            invalidate();
        }
        // lastX and lastY are updated on every event, so each move applies only the change since
        // the previous one.
        lastX = x;
        lastY = y;
        // Returning false on a down that hits nothing means the rest of that gesture is not
        // delivered here.
        return position != Position.None;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the oval is saved; intensity, feather and the outline alpha are not.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.oval.set(oval);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState above.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // A restored oval that is not empty is kept by onDraw instead of being recomputed.
        oval.set(savedState.oval);
    }

    /**
     * The oval, kept across a configuration change.
     */
    public static class SavedState extends View.BaseSavedState {
        /**
         * Parcelable requires this static field; it is used to rebuild a SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new VignetteParcelCreator();
        public final RectF oval = new RectF();

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel parcel, ClassLoader classLoader) {
            super(parcel);
            // The oval is read after the superclass's data, in the same order that writeToParcel
            // writes it.
            oval.readFromParcel(parcel);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            oval.writeToParcel(out, flags);
        }
    }
}
