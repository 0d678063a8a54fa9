/*
 * Paint layer that keeps finished strokes in an offscreen bitmap sized to the view and the stroke
 * in progress in a Path. ACTION_DOWN builds the paint from the current settings and starts the
 * path, MOVE extends it, and UP draws it into the bitmap and clears it. onDraw shows the bitmap
 * plus the live path. The setters change only settings, so a change takes effect from the next
 * stroke.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.lorrilio.software.photoeditor.guitarphotoeditor.activities.EditImageActivity;

/**
 * The free-hand paint layer over the photo: a drag paints a stroke in the chosen style, colour
 * and width, or, as the eraser, clears strokes along its path.
 */
public class BrushOverlayView extends View {
    /** Stroke widths for the size icons b6 down to b1. */
    public static final float[] WIDTHS = {36f, 28f, 20f, 14f, 8f, 4f};

    /**
     * Reused for every stroke; preparePaint resets it at each ACTION_DOWN, so no setting carries
     * over from one stroke to the next.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * Null until the view first gets a nonzero size, and replaced on every resize, which drops the
     * strokes drawn so far.
     */
    public Bitmap strokes;
    public Canvas strokeCanvas;
    /**
     * Values outside 1 to 5, 0 included, fall through the switch in preparePaint to the plain
     * stroke.
     */
    public int style;
    public int color = Color.BLACK;
    /**
     * Starts at 20, the third entry of WIDTHS.
     */
    public float width = WIDTHS[2];
    /**
     * True after setEraser, false after any of the other three setters.
     */
    public boolean eraser;

    public BrushOverlayView(EditImageActivity activity) {
        super(activity);
    }

    /**
     * Styles of brush1 to brush6: plain, soft, dashed, dotted, glowing, embossed.
     */
    public void setBrushStyle(int style) {
        this.style = style;
        eraser = false;
    }

    public void setColor(int color) {
        this.color = color;
        eraser = false;
    }

    public void setBrushWidth(float width) {
        this.width = width;
        eraser = false;
    }

    public void setEraser(float width) {
        this.width = width;
        eraser = true;
    }

    public void clear() {
        if (strokes != null) {
            strokes.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * Called only at ACTION_DOWN. The eraser branch returns before the style switch, so erasing
     * ignores the style and uses only the width.
     */
    public final void preparePaint() {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        if (eraser) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            return;
        }
        switch (style) {
            case 1:
                // Blur radius is half the width, for example 10 for the default width of 20.
                paint.setMaskFilter(new BlurMaskFilter(width / 2, BlurMaskFilter.Blur.NORMAL));
                break;
            case 2:
                // Dashes are two widths long with gaps of 1.5 widths, so width 20 gives 40 on and
                // 30 off. BUTT caps stop each dash from growing by half a width at both ends.
                paint.setPathEffect(new DashPathEffect(new float[]{width * 2, width * 1.5f}, 0));
                paint.setStrokeCap(Paint.Cap.BUTT);
                break;
            case 3:
                // Zero-length dashes with the round cap draw as dots one width across, spaced 1.5
                // widths apart, so width 20 gives a dot every 30.
                paint.setPathEffect(new DashPathEffect(new float[]{0, width * 1.5f}, 0));
                break;
            case 4:
                // SOLID keeps the stroke opaque and adds a blurred halo outside it, with a radius
                // equal to the width.
                paint.setMaskFilter(new BlurMaskFilter(width, BlurMaskFilter.Blur.SOLID));
                break;
            case 5:
                // Light comes from direction (1, 1, 1) with ambient 0.4 and specular 6; the blur
                // radius is a quarter of the width.
                paint.setMaskFilter(new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 6, width / 4));
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The guard keeps createBitmap from throwing when the view is sized to zero.
        if (w > 0 && h > 0) {
            strokes = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            strokeCanvas = new Canvas(strokes);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked strips the pointer index, so extra fingers and ACTION_CANCEL reach
        // default. After a cancel the unfinished path stays until the next ACTION_DOWN resets it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                preparePaint();
                path.reset();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                // Only here does a stroke reach the bitmap; until then it exists only in path.
                strokeCanvas.drawPath(path, paint);
                path.reset();
                break;
            default:
                return true;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what lets the view receive the MOVE and UP events that
        // follow.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(strokes, 0, 0, null);
        // In eraser mode the live path is not drawn, so erased areas show only once the finger
        // lifts.
        if (!eraser) {
            canvas.drawPath(path, paint);
        }
    }
}
