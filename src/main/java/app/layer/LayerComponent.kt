/*
 * Names component.LayerComponent as LayerComponent in app.layer; both names are one type.
 */
package app.layer

typealias LayerComponent = component.LayerComponent
