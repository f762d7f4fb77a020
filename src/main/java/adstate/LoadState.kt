/*
 * Another name for state.LoadState, the same type that adloading uses.
 */
package adstate

typealias LoadState = state.LoadState
