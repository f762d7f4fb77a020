package models

import ratio.RatioType

/** A canvas ratio of the edit-background panel: its icons off/on and whether it is chosen. */
data class RatioItem(val type: RatioType, val icon: Int, val selectedIcon: Int, val selected: Boolean = false) {
    // under the names ColorEditHandler reads
    val ratioType get() = type
    val iconRes get() = icon
    val nameRes get() = selectedIcon
}
