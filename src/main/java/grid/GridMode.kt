package grid

import androidx.annotation.StringRes

/** Grid overlay styles, stored by ordinal under VALUE_GRID. */
enum class GridMode { NONE, THREE_BY_THREE, FOUR_BY_TWO, CROSSHAIR, GOLDEN_RATIO_2, GOLDEN_RATIO_4, DIAGONAL, TRIANGLE_1, TRIANGLE_2, TRIANGLE_3 }
typealias GridShape = GridMode

/** A row of the grid-style list; the video screen names [mode] shape. */
data class GridItem(@StringRes val textRes: Int, val mode: GridMode, val isSelected: Boolean = false) {
    val shape get() = mode
    /** Rows of the category grid (DiffCallback 15) are keyed by their mode. */
    val id get() = mode
}
typealias GridOption = GridItem
