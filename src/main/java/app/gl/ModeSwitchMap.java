/*
 * Holds a static table, filled once when the class loads, that turns ordinals 1, 2 and 3 into case
 * labels 1, 2 and 3 and ordinal 0 into label 4; any other index stays 0.
 */
package app.gl;

import v.o_2;

// Maps the ordinals of a four-value mode to switch case labels.
public abstract class ModeSwitchMap
{
    public static final int[] $EnumSwitchMapping$0 = new int[o_2.n(4).length];
    static
    {
        try {
            $EnumSwitchMapping$0[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[0] = 4;
        } catch (NoSuchFieldError e) {}
    }

}
