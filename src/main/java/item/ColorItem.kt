package item

/** A colour of the background panel's list: type 1 = none, 2 = open the picker, else a preset. */
data class ColorItem(val color: Int, val type: Int = 0, val isSelected: Boolean = false) {
    /** The border list tells its entries apart by type. */
    val id get() = type
    companion object {
        @JvmStatic
        fun withSelected(item: ColorItem, selected: Boolean) = item.copy(isSelected = selected)
    }
}
