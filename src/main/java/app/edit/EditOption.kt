package app.edit

/** An edit option row, keyed by id in app.media.DiffCallback. */
data class EditOption(val id: Int)
