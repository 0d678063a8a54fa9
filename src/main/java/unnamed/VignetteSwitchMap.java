/*
 * Lookup table for switching over Vignette.Position. The array has one slot per enum constant and
 * maps each constant's ordinal to a fixed case number: None is 1, Center 2, and so on up to
 * BottomRight at 10. Code reads it by ordinal to choose a case, and a slot never written stays 0.
 */
package unnamed;

import com.lorrilio.software.photoeditor.guitarphotoeditor.util.Vignette;

public class VignetteSwitchMap
    {
        /**
         * The table is indexed by ordinal at run time rather than holding case numbers by
         * position, so reordering the enum still sends each constant to the same case number.
         */
        public static final int[] $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position = new int[Vignette.Position.values().length];

        static {
            // Each assignment has its own try. If a constant is missing from the enum at run time,
            // the NoSuchFieldError leaves only that slot at 0. For example, if Left were absent,
            // Center would still map to 2 and Right to 4.
            try {
                $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position[Vignette.Position.None.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position[Vignette.Position.Center.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position[Vignette.Position.Left.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position[Vignette.Position.Right.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position[Vignette.Position.Top.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position[Vignette.Position.Bottom.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position[Vignette.Position.TopLeft.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position[Vignette.Position.TopRight.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position[Vignette.Position.BottomLeft.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                $SwitchMap$com$golden$software$photoeditor$guitarphotoeditor$util$Vignette$Position[Vignette.Position.BottomRight.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
        }
    }
