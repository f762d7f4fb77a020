/*
 * Exposes model.DrawMode under the editmode package name.
 */
package editmode

typealias DrawMode = model.DrawMode
