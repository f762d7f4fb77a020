package app.camera2.model

import android.graphics.ColorMatrix

/** One colour preset; [name] doubles as the stored key (url). A null matrix means no filter. */
data class FilterOption(val name: String, val drawable: Int, val colorMatrix: ColorMatrix?, val isSelected: Boolean) {
    /** Kotlin's defaults form as Java callers use it: bit 8 of [mask] leaves [isSelected] at its default, false. */
    constructor(name: String, drawable: Int, colorMatrix: ColorMatrix?, isSelected: Boolean, mask: Int, marker: Any?) :
        this(name, drawable, colorMatrix, isSelected && mask and 8 == 0)

    val url get() = name
    val selected get() = isSelected
}

/** A tab of presets. */
data class FilterCategory(val id: String, val name: String, val options: List<FilterOption>, val isSelected: Boolean = false) {
    val filters get() = options
}
