package model

/** Opacity 0..1 chosen for the selected sticker. */
data class LayerAlpha(val alpha: Float)
