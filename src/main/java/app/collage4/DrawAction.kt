package app.collage4

/** The draw panel's click and observer handler under the name DrawFragment uses. */
typealias DrawAction = CollageEventHandler
