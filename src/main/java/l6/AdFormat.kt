/*
 * Two-constant enum: INTER has ordinal 0 and OPEN has ordinal 1.
 */
package l6

enum class AdFormat { INTER, OPEN }
