package app.filter

/** A filter strength row, keyed by value in app.media.DiffCallback. */
data class FilterValue(val value: Float)
