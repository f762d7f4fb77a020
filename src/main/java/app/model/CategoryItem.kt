package app.model

/** A remote frame category: its frames and whether its tab is selected. */
data class CategoryItem(
    private val id: String,
    val title: String,
    private val items: List<CollageItem>,
    val isSelected: Boolean = false,
) {
    fun getId() = id
    fun getName() = title
    fun getItems() = items

    companion object {
        @JvmStatic
        fun withSelected(item: CategoryItem, selected: Boolean) = item.copy(isSelected = selected)

        /** A category of the remote list (its items become frames). */
        fun of(record: StickerItem) = CategoryItem(record.id.toString(), record.name,
            record.items.map { CollageItem(it.id.toString(), it.urlImage) })
    }
}
