package app.frame

/** A frame row, keyed by id in app.media.DiffCallback. */
data class FrameItem(val id: Int)
