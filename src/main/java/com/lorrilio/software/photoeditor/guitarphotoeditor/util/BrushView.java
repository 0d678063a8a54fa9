package com.lorrilio.software.photoeditor.guitarphotoeditor.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The eraser's cursor over the photo: a dot under the finger at (centerX, centerY) and the tool
 * offset pixels above it: the brush circle (mode 1), the auto tool's cross-hair 66 dp above
 * (mode 2) or the lasso being drawn (mode 3); zoom (mode 0) shows nothing.
 */
public class BrushView extends View {
    public float offset;
    public float centerX;
    public float centerY;
    public float radius;
    public final Path lassoPath = new Path();
    public int mode = 1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float targetOffset;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
        targetOffset = 66 * (int) getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void startLasso(float x, float y) {
        lassoPath.reset();
        lassoPath.moveTo(x, y - offset);
        invalidate();
    }

    public void addLassoPoint(float x, float y) {
        lassoPath.lineTo(x, y - offset);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == 0) {
            return;
        }
        canvas.drawCircle(centerX, centerY, 10, paint);
        if (mode == 1) {
            canvas.drawCircle(centerX, centerY - offset, radius, paint);
        } else if (mode == 2) {
            float y = centerY - targetOffset;
            canvas.drawLine(centerX - 30, y, centerX + 30, y, paint);
            canvas.drawLine(centerX, y - 30, centerX, y + 30, paint);
        } else if (mode == 3) {
            canvas.drawPath(lassoPath, paint);
        }
    }
}
