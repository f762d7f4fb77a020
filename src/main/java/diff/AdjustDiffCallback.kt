/*
 * Re-exports the diffs adjust callback under the diff package.
 */
package diff

typealias AdjustDiffCallback = diffs.AdjustDiffCallback
