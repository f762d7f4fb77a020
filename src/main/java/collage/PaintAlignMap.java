/*
 * Maps each Paint.Align ordinal to a fixed case number, LEFT 1, CENTER 2, RIGHT 3, so switches on
 * alignment stay stable whatever the runtime enum order.
 */
package collage;

import android.graphics.Paint;

/**
 * Switch table for Paint.Align values.
 */
public abstract class PaintAlignMap {
    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        int[] ordinals = new int[Paint.Align.values().length];
        try {
            // A constant missing at runtime leaves its slot at 0 instead of failing class loading.
            ordinals[Paint.Align.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Paint.Align.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Paint.Align.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Align = ordinals;
    }
}
