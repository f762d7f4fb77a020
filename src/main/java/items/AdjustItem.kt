package items

/** A tool or adjust entry: its type (also its id), icon, title and selection. */
data class AdjustItem(val type: Int, val icon: Int, val title: String, var selected: Boolean = false) {
    val id: Int get() = type
    fun iconRes() = icon
    fun titleText() = title
}
