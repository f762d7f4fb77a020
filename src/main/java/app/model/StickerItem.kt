package app.model

import com.google.gson.annotations.SerializedName

/** One remote category record: its name and its items (image URLs). */
data class StickerItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("items") val items: List<Sticker> = emptyList()
)
