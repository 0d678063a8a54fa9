package unnamed;

import android.graphics.RectF;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Animates the crop rectangle linearly from startRect by the given per-edge deltas.
 */
public class CropViewAnimation implements FilterCallback
{
    public final CropImageView cropView;
    public final float deltaBottom;
    public final float deltaLeft;
    public final float deltaRight;
    public final float deltaTop;
    public final RectF endRect;
    public final RectF startRect;

      public CropViewAnimation(    CropImageView cropImageView, RectF rectF, float f, float f2, float f3, float f4, RectF rectF2) {
        this.cropView = cropImageView;
        this.startRect = rectF;
        this.deltaLeft = f;
        this.deltaTop = f2;
        this.deltaRight = f3;
        this.deltaBottom = f4;
        this.endRect = rectF2;
    }

    @Override
    public void onProgress(    float f) {
        CropImageView.a(this.cropView, new RectF(this.startRect.left + (this.deltaLeft * f), this.startRect.top + (this.deltaTop * f), this.startRect.right + (this.deltaRight * f), this.startRect.bottom + (this.deltaBottom * f)));
        this.cropView.invalidate();
    }

    @Override
    public void onStop(    ) {
        CropImageView.a(this.cropView, true);
    }

    @Override
    public void onStart(    ) {
        // Receives endRect and the false flag before any progress frame runs. onStop later passes
        // true.
        CropImageView.a(this.cropView, this.endRect);
        this.cropView.invalidate();
        CropImageView.a(this.cropView, false);
    }
}
