/*
 * Makes style.CanvasState reachable as app.canvas.CanvasState; both names are one type.
 */
package app.canvas

typealias CanvasState = style.CanvasState
