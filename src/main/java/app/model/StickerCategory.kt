package app.model

/** A remote sticker category: its stickers and whether its tab is selected. */
data class StickerCategory(
    @get:JvmName("idValue") val id: Int,
    @get:JvmName("nameValue") val name: String,
    @get:JvmName("itemsValue") val items: List<Sticker>,
    val isSelected: Boolean = false,
) {
    fun getId() = id
    fun getName() = name
    fun getItems() = items

    companion object {
        @JvmStatic
        fun withSelected(item: StickerCategory, selected: Boolean) = item.copy(isSelected = selected)

        fun of(record: StickerItem) = StickerCategory(record.id, record.name, record.items)
    }
}
