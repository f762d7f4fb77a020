/*
 * Whether a load is running; it has just these two states.
 */
package state

enum class LoadState { LOADING, NOT_LOADING }
