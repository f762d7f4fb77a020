package app.model

import app.pattern.PatternKind

/** One layout of the collage's layout list: the cell pattern for the current photo count. */
data class LayoutItem(val pattern: PatternKind, val count: Int) {
    val type get() = pattern
}
