/*
 * Exposes background.BackgroundSpec in package model as BackgroundSpec.
 */
package model

typealias BackgroundSpec = background.BackgroundSpec
