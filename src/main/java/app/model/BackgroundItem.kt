package app.model

/** A remote background image (placed behind a cut-out or used as canvas background). */
data class BackgroundItem(private val id: String, private val url: String, val isSelected: Boolean = false) {
    fun getId() = id
    fun getUrl() = url
}
