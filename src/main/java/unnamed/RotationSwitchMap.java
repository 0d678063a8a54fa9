/*
 * Builds a table once, at class load, from Rotation ordinals to small case numbers: ROTATION_90
 * gives 1, ROTATION_180 gives 2, ROTATION_270 gives 3 and NORMAL gives 4.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * Maps {@link Rotation} ordinals to the cases of a switch over rotations.
 */
public class RotationSwitchMap {
    public static final int[] $SwitchMap$unnamed$Rotation = new int[Rotation.values().length];

    static {
        // If a constant is missing at run time, NoSuchFieldError is caught here, so its slot stays
        // 0 instead of class loading failing.
        try {
            $SwitchMap$unnamed$Rotation[Rotation.ROTATION_90.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Rotation[Rotation.ROTATION_180.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Rotation[Rotation.ROTATION_270.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Rotation[Rotation.NORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
