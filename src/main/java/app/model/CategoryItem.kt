package app.model

/** A remote frame category: its frames and whether its tab is selected. */
data class CategoryItem(
    @get:JvmName("idValue") val id: String,
    val title: String,
    @get:JvmName("itemsValue") val items: List<CollageItem>,
    val isSelected: Boolean = false,
) {
    @get:JvmName("nameValue") val name get() = title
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
