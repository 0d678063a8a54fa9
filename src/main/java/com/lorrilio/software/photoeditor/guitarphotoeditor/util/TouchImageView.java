/*
 * A new drawable clears fitted and tries resetZoom, which needs both a drawable and a measured
 * size. If the view is not measured yet, onSizeChanged tries again until the fit succeeds. After
 * that, the detector's onScale and the drag branch of onTouchEvent both post changes onto
 * imageMatrix and push it to the view. getCurrentZoom and getTransForm read that same matrix
 * through the shared values array.
 */
package com.lorrilio.software.photoeditor.guitarphotoeditor.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that a pinch zooms and a drag pans. The zoom is the matrix's absolute x scale and
 * the transform its translation, so a view point (x, y) shows the image pixel
 * ((x - trans.x) / zoom, (y - trans.y) / zoom).
 */
public class TouchImageView extends ImageView {
    public final Matrix imageMatrix = new Matrix();
    public final float[] values = new float[9];
    public final ScaleGestureDetector scaleDetector;
    public final PointF last = new PointF();
    /**
     * fitted is false until a fit has been applied to the current drawable. onSizeChanged fits
     * only while it is false, so later size changes keep the user's zoom.
     */
    public boolean fitted;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers in place. The
                // factors multiply across events, so 1.1 followed by 1.1 gives 1.21.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // fitted is cleared before resetZoom, so a drawable set before layout still gets fitted
        // later by onSizeChanged.
        fitted = false;
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!fitted) {
            resetZoom();
        }
    }

    /**
     * Fits the whole image into the view, centred.
     */
    public void resetZoom() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio. A 2000 x 1000 image in a 1000 x 1000 view gets scale 0.5
        // and is moved 250 px down to centre it.
        imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(imageMatrix);
        fitted = true;
    }

    public float getCurrentZoom() {
        imageMatrix.getValues(values);
        // MSCALE_X gives the zoom as long as only scaling and translation are applied, as this
        // class does.
        return values[Matrix.MSCALE_X];
    }

    public PointF getTransForm() {
        imageMatrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new or lifted finger restarts the drag from where the fingers are now.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // During a pinch the move is left to the scale step. last is still updated, so the
                // drag resumes without a jump.
                if (!scaleDetector.isInProgress()) {
                    // The image pans by how far the first pointer moved since the previous event.
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(imageMatrix);
                }
                last.set(event.getX(), event.getY());
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
