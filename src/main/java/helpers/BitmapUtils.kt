package helpers

// The bitmap helpers under this package's name.
typealias BitmapUtils = app.common.BitmapUtils
