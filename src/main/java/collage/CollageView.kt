package collage

/** The collage's drawing canvas is the shared DrawView. */
typealias CollageView = component.DrawView
