/*
 * Two names for runnables.ViewRunnable; both are the same class.
 */
package tasks

typealias ViewRunnable = runnables.ViewRunnable
typealias ViewTask = runnables.ViewRunnable
