package app.tools

/** A background colour row, keyed by colour in app.media.DiffCallback. */
data class BackgroundItem(val color: Int)
