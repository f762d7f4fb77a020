/*
 * Names Kotlin's IntRange and IntProgression in this package.
 */
package ranges

typealias IntRange = kotlin.ranges.IntRange
typealias IntProgression = kotlin.ranges.IntProgression
