/*
 * Lets code in the components package refer to the collage image layer type as ImageComponent.
 */
package components

typealias ImageComponent = collage.ImageLayerComponent
