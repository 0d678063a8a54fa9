/*
 * Animates a CropImageView's crop frame between two rectangles. onStart moves the frame to the end
 * rectangle and marks the view unsettled. Each onProgress then sets the frame by linear
 * interpolation from startRect, and onStop marks the view settled again.
 */
package unnamed;

import android.graphics.RectF;

import com.isseiaoki.simplecropview.CropImageView;

public class CropViewAnimation implements FilterCallback
{
    public final CropImageView cropView;
    public final float deltaBottom;
    public final float deltaLeft;
    public final float deltaRight;
    public final float deltaTop;
    public final RectF endRect;
    public final RectF startRect;

      public CropViewAnimation(    CropImageView cropImageView, RectF startRect, float deltaLeft, float deltaTop, float deltaRight, float deltaBottom, RectF endRect) {
        this.cropView = cropImageView;
        this.startRect = startRect;
        this.deltaLeft = deltaLeft;
        this.deltaTop = deltaTop;
        this.deltaRight = deltaRight;
        this.deltaBottom = deltaBottom;
        this.endRect = endRect;
    }

    @Override
    public void onProgress(    float fraction) {
        // Each edge is its start value plus its delta times fraction. For example, left 10 with
        // deltaLeft 40 gives 30 at fraction 0.5 and 50 at fraction 1. A new RectF is built on
        // every step, and invalidate schedules the redraw.
        CropImageView.setFrame(this.cropView, new RectF(this.startRect.left + (this.deltaLeft * fraction), this.startRect.top + (this.deltaTop * fraction), this.startRect.right + (this.deltaRight * fraction), this.startRect.bottom + (this.deltaBottom * fraction)));
        this.cropView.invalidate();
    }

    @Override
    public void onStop(    ) {
        CropImageView.setSettled(this.cropView, true);
    }

    @Override
    public void onStart(    ) {
        // The end frame is set before any progress step arrives, so the view already shows its
        // final frame if no onProgress call follows.
        CropImageView.setFrame(this.cropView, this.endRect);
        this.cropView.invalidate();
        CropImageView.setSettled(this.cropView, false);
    }
}
