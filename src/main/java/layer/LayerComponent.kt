/*
 * Makes component.LayerComponent usable under the name layer.LayerComponent.
 */
package layer

typealias LayerComponent = component.LayerComponent
