package app.edit

/** An edit tool row, keyed by id in app.media.DiffCallback. */
data class EditItem(val id: Int)
