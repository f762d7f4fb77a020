package items

import crop.RatioType

/** One entry of a ratio list: id, type, icon and label; [ratio] is width / height (0 = original). */
data class RatioItem(val id: Int, val type: RatioType, val icon: Int, val label: String) {
    val ratio: Float get() = type.ratio
}
