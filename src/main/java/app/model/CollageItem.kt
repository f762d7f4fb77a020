package app.model

/** A remote frame (photo edit) or collage layout item: its id, image URL, name and selection. */
data class CollageItem(
    private val id: String,
    private val url: String,
    val name: String = "",
    val isSelected: Boolean = false,
) {
    val imageUrl get() = url
    fun getId() = id
    fun getUrl() = url
    /** The frame's image paths for CollageBitmapLoader: a remote frame has one image, its url. */
    fun firstPath(): String? = url
    fun secondPath(): String? = null
    fun thirdPath(): String? = null
    fun fourthPath(): String? = null
}
