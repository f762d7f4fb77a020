package items

/** An icon entry of IconItemAdapter: its selected and unselected icon. */
data class IconItem(val selectedIcon: Int, val unselectedIcon: Int)
