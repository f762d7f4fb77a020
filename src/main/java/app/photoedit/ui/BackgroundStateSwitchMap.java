/*
 * Builds a lookup from LogoBackgroundType ordinal to a small case number, which kind 0 of
 * LogoLayoutListener reads.
 */
package app.photoedit.ui;

import collage.LogoBackgroundType;

/**
 * Maps background type ordinals to switch cases.
 */
public abstract class BackgroundStateSwitchMap {
    public static final int[] $SwitchMap$collage$LogoBackgroundType;

    static {
        // The array is sized to the enum's constant count; slots not set below stay 0, and 0
        // matches no case.
        int[] iArr = new int[LogoBackgroundType.values().length];
        try {
            // Ordinal 0 maps to 1 and ordinal 1 maps to 2; the listener tests exactly these two
            // values.
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$collage$LogoBackgroundType = iArr;
    }
}
