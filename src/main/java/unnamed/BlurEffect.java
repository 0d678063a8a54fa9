package unnamed;

import android.graphics.Bitmap;

/**
 * A box blur on a copy of the bitmap: each pixel becomes the mean of the pixels within radius of
 * it, first along rows, then along columns. Radius 0 gives a plain copy.
 */
public class BlurEffect {
    public final Bitmap source;
    public int radius;

    public BlurEffect(Bitmap source) {
        this.source = source;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Bitmap getResult() {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return result;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        int[] rowsBlurred = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, rowsBlurred, width, height, 1, width);
        blurLines(rowsBlurred, pixels, height, width, width, 1);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Blurs lines of length pixels; a line starts at line * lineStep and its pixels are step apart.
     * The window is cut at the ends of the line.
     */
    public final void blurLines(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int[] sum = new int[4];
            int count = 0;
            for (int i = 0; i <= Math.min(radius, length - 1); i++) {
                add(sum, in[start + i * step], 1);
                count++;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (sum[0] / count) << 24 | (sum[1] / count) << 16 | (sum[2] / count) << 8 | sum[3] / count;
                if (i + radius + 1 < length) {
                    add(sum, in[start + (i + radius + 1) * step], 1);
                    count++;
                }
                if (i - radius >= 0) {
                    add(sum, in[start + (i - radius) * step], -1);
                    count--;
                }
            }
        }
    }

    public static void add(int[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xFF);
        sum[2] += sign * ((color >> 8) & 0xFF);
        sum[3] += sign * (color & 0xFF);
    }
}
