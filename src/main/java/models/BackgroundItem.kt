package models

/** A function of the edit-background panel; a locked one is not dimmed. */
data class BackgroundItem(
    val type: BackgroundType,
    val titleRes: Int,
    val iconRes: Int,
    val isSelected: Boolean = false,
    val locked: Boolean = false,
) {
    val nameRes get() = titleRes
    val selected get() = isSelected
}
