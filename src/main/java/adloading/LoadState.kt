/*
 * Names state.LoadState in the adloading package; both names are one type.
 */
package adloading

typealias LoadState = state.LoadState
