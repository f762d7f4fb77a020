/*
 * Two ad versions, and SplashConfig.version holds one of these or null.
 */
package p6

enum class AdVersion { VER_1, VER_2 }
