/*
 * The two ad display sizes: full screen or small.
 */
package display

enum class AdDisplayType { FULL_SCREEN, SMALL }
