/*
 * Two-constant enum: FULL_SCREEN has ordinal 0 and SMALL has ordinal 1.
 */
package l6

enum class PlacementStyle { FULL_SCREEN, SMALL }
