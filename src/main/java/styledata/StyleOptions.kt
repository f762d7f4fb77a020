/*
 * Option types of the text style pickers; withSelection returns a copy with only selected changed,
 * leaving the passed option as it is.
 */
package styledata

// Options of the style pickers (androidx.lifecycle.l1 cases 23-29).
typealias FontOption = model.ColorItem
typealias StrokeOption = model.FilterItem

data class AlignOption(val gravity: Int)

data class SpacingOption(val value: Float)

data class ShadowOption(val id: Int, val radius: Float, val selected: Boolean) {
    companion object {
        fun withSelection(option: ShadowOption, selected: Boolean) = option.copy(selected = selected)
    }
}
