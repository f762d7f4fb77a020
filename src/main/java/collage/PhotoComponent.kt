package collage

// The image layer under the collage handlers' names.
typealias ImageComponent = ImageLayerComponent
typealias PhotoComponent = ImageLayerComponent
