package model

/** A colour row of the style/border lists: [type] 1 = none, 2 = picker, else a preset; [value] its colour. */
data class ColorItem(val type: Int, val iconRes: Int, val value: Int, val selected: Boolean) {
    val color get() = value

    /** The colour as "#AARRGGBB". */
    val hex get() = String.format("#%08X", value)
}
