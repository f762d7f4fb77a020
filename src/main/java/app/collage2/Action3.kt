package app.collage2

// The collage's loaded-sticker callback (kind 22) under the sticker tap's name.
typealias Action3 = CollageMakerHandler
