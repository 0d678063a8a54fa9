/*
 * Draws a text sticker whose size comes from measuring the text with its paint, plus MARGIN on
 * each side. The backdrop, if any, is stretched to that size once at construction and drawn
 * beneath the text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.lorrilio.software.photoeditor.guitarphotoeditor.sticker.Sticker;

/**
 * The text sticker: one line of text in the chosen font over the chosen backdrop, which is
 * stretched to the text with a margin around it.
 */
public class CustomSticker extends Sticker {
    public static final float TEXT_SIZE = 64f;
    public static final int MARGIN = 16;

    public final String text;
    public final Typeface typeface;
    public final Drawable backdrop;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomSticker(String text, Typeface typeface, Drawable backdrop) {
        this.text = text;
        this.typeface = typeface;
        this.backdrop = backdrop;
        // The paint must be set up before the bounds call below, as getWidth and getHeight both
        // measure with it.
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setColor(Color.BLACK);
        if (backdrop != null) {
            backdrop.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    public int getWidth() {
        // Example: text measuring 100.3 px gives ceil 101 plus 32, so 133.
        return (int) Math.ceil(textPaint.measureText(text)) + 2 * MARGIN;
    }

    @Override
    public int getHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * MARGIN;
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (backdrop != null) {
            backdrop.draw(canvas);
        }
        // The ascent is negative, so the baseline sits that far below MARGIN and the glyph tops
        // start at MARGIN.
        canvas.drawText(text, MARGIN, MARGIN - textPaint.getFontMetrics().ascent, textPaint);
    }
}
