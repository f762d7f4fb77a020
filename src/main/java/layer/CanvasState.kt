/*
 * Makes style.CanvasState usable under the name layer.CanvasState.
 */
package layer

typealias CanvasState = style.CanvasState
