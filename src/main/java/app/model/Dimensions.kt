/*
 * Gives model.Dimensions the name app.model.Dimensions; the underlying type is the same.
 */
package app.model

typealias Dimensions = model.Dimensions
