package layer

// The collage's edit mode under this package's name.
typealias DrawMode = model.DrawMode
