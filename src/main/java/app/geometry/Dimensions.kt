/*
 * Lets app.geometry code name model.Dimensions as Dimensions.
 */
package app.geometry

typealias Dimensions = model.Dimensions
