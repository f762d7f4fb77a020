package menu

/** A photo-edit menu entry; [isTop] marks the highlighted (open) one. */
data class MenuItem(val iconRes: Int, val titleRes: Int, val type: CollageType, val isTop: Boolean = false) {
    val id get() = type.ordinal
}
