package app.filter

/** A filter option row, keyed by its label in app.media.DiffCallback. */
data class FilterOption(val label: String)
