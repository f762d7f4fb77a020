package app.filter

/** A filter row, keyed by id in app.media.DiffCallback. */
data class FilterItem(val id: Int)
