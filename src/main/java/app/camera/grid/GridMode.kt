/*
 * Re-exports grid.GridMode here, so both names are one type.
 */
package app.camera.grid

/**
 * An alias only, so the modes are grid.GridMode's own.
 */
typealias GridMode = grid.GridMode
