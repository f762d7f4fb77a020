/*
 * A sticker item with an id and an image URL, mapped from JSON through Gson's SerializedName keys,
 * along with a selection flag that defaults to false.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Sticker(
    @SerializedName("id")
    val id: Int,
    @SerializedName("url_image")
    val urlImage: String,
    @SerializedName("isSelected")
    val isSelected: Boolean = false
) {
    override fun toString(): String {
        return "Sticker(id=$id, urlImage=$urlImage, isSelected=$isSelected)"
    }
}
