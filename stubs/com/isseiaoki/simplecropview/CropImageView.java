/*
 * Stand-in for the crop view library (no registry serves it): an ImageView showing the picture
 * fitted, with a frame that a drag inside moves and a drag on a corner resizes, kept within the
 * picture. getCroppedBitmap returns the picture's own pixels under the frame.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private static final int MOVE = 4;
    private static final int NONE = -1;

    private final RectF frame = new RectF();
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleSize;
    private boolean settled = true;
    /** The corner being dragged (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), MOVE or NONE. */
    private int grip = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        handleSize = 24 * getResources().getDisplayMetrics().density;
        shadePaint.setColor(Color.argb(140, 0, 0, 0));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    /** Sets the frame, in view coordinates. */
    public static void setFrame(CropImageView view, RectF frame) {
        view.frame.set(frame);
    }

    /** False while the frame is being animated (touches are ignored), true once it rests. */
    public static void setSettled(CropImageView view, boolean settled) {
        view.settled = settled;
    }

    public RectF getFrameRect() {
        return new RectF(frame);
    }

    /** Where the picture is drawn, in view coordinates. */
    public RectF getImageRect() {
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first frame takes the middle three quarters of the picture: an 800-pixel-wide
        // picture is inset by 100 on each side, leaving 600. The library's default first frame
        // covers the whole picture.
        if (getDrawable() != null && (changed || frame.isEmpty())) {
            RectF image = getImageRect();
            frame.set(image);
            frame.inset(image.width() / 8, image.height() / 8);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        frame.setEmpty();
        super.setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null || frame.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        // Draws only the shade and a plain outline; the library's view also draws corner handles
        // and guide lines by default.
        canvas.drawRect(frame, framePaint);
    }

    private int findGrip(float x, float y) {
        float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right, frame.bottom, frame.left, frame.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[2 * i]) < handleSize && Math.abs(y - corners[2 * i + 1]) < handleSize) {
                return i;
            }
        }
        return frame.contains(x, y) ? MOVE : NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!settled || getDrawable() == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            grip = findGrip(x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && grip != NONE) {
            RectF image = getImageRect();
            float dx = x - lastX;
            float dy = y - lastY;
            if (grip == MOVE) {
                dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, dx));
                dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, dy));
                frame.offset(dx, dy);
            } else {
                if (grip == 0 || grip == 3) {
                    frame.left = Math.max(image.left, Math.min(frame.right - handleSize, frame.left + dx));
                } else {
                    frame.right = Math.min(image.right, Math.max(frame.left + handleSize, frame.right + dx));
                }
                if (grip == 0 || grip == 1) {
                    frame.top = Math.max(image.top, Math.min(frame.bottom - handleSize, frame.top + dy));
                } else {
                    frame.bottom = Math.min(image.bottom, Math.max(frame.top + handleSize, frame.bottom + dy));
                }
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return grip != NONE;
    }

    /** The picture's pixels under the frame, at the picture's own resolution. */
    public Bitmap getCroppedBitmap() {
        Bitmap source = ((BitmapDrawable) getDrawable()).getBitmap();
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF inImage = new RectF(frame);
        inImage.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(inImage);
        Rect crop = new Rect();
        inImage.round(crop);
        if (!crop.intersect(0, 0, source.getWidth(), source.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height());
    }
}
