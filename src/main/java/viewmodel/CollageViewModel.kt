package viewmodel

/** The collage screen's view model: the same class its panels share. */
typealias CollageViewModel = app.brushes.DrawViewModel
