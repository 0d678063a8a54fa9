/*
 * Immutable red, green and blue ints, set once and not range-checked; PermissionConstants lists
 * them as temperature colours.
 */
package unnamed;

public class RgbColor {
    public final int red;
    public final int green;
    public final int blue;

    public RgbColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
