package app.frame

/** A row of the category grid (CategoryGridAdapter), keyed by id in app.media.DiffCallback. */
typealias FrameItem = grid.GridItem
