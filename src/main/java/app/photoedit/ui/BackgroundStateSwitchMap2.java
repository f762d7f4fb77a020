/*
 * Same table as BackgroundStateSwitchMap, read by every LogoLayoutListener kind other than 0:
 * ordinal 0 gives 1, ordinal 1 gives 2, and other ordinals give 0.
 */
package app.photoedit.ui;

import collage.LogoBackgroundType;

public abstract class BackgroundStateSwitchMap2 {
    public static final int[] $SwitchMap$collage$LogoBackgroundType;

    static {
        int[] iArr = new int[LogoBackgroundType.values().length];
        try {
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
