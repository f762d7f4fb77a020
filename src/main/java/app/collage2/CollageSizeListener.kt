package app.collage2

// The photo-count listener of the collage layout under the delete action's name.
typealias CollageSizeListener = handlers.CollageDynamicListener
