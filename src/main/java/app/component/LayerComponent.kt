/*
 * Exposes component.LayerComponent under the app.component package name.
 */
package app.component

typealias LayerComponent = component.LayerComponent
