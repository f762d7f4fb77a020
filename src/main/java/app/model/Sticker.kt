package app.model

import me.b_2

/**
 * Callers that omit isSelected get false.
 */
data class Sticker(
    @b_2("id")
    val id: Int,
    @b_2("url_image")
    val urlImage: String,
    @b_2("isSelected")
    val isSelected: Boolean = false
) {
    override fun toString(): String {
        return "Sticker(id=$id, urlImage=$urlImage, isSelected=$isSelected)"
    }
}
