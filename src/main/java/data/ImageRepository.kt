package data

/** A row of tb_collage_maker (collage DB): one saved picture. */
data class ImageRepository(
    val id: Long = 0,
    val name: String,
    val path: String,
    val folder: String,
    val isFavorite: Boolean,
    val savedTime: Long = System.currentTimeMillis(),
    val originalPath: String? = null
)
