package collage.layer

// The bitmap layer data under this package's name.
typealias BitmapLayerData = layer.BitmapLayerData
