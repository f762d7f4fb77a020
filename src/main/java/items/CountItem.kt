package items

/** A row of the cell tool list: id (the action), icons for both states, label and selection. */
data class CountItem(
    val id: Int,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val count: String,
    val selected: Boolean = false,
)
