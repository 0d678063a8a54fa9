/*
 * Sizes the sticker to the drawable's intrinsic size and draws the drawable into bounds set once
 * at construction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.lorrilio.software.photoeditor.guitarphotoeditor.sticker.Sticker;

/**
 * A sticker showing a picture at its own size.
 */
public class ImageSticker extends Sticker {
    public final Drawable drawable;

    public ImageSticker(Drawable drawable) {
        this.drawable = drawable;
        // A drawable with no intrinsic size reports -1, which gives empty bounds here.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        drawable.draw(canvas);
    }
}
