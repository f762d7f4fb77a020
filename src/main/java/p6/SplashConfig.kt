package p6

import l6.AdFormat

/** Remote config of the splash (all fields optional; times in seconds). */
data class SplashConfig(
    val version: AdVersion? = null,
    val interTimeoutSeconds: Int? = null,
    val nativeTimeoutSeconds: Int? = null,
    val nativeFallbackSeconds: Int? = null,
    val inScreenAdWaitSeconds: Long? = null,
    val inScreenAdType: String? = null,
    val nextAdType: String? = null,
    val debugMode: Boolean? = null,
    val fullScreenAdFormat: AdFormat? = null
)
