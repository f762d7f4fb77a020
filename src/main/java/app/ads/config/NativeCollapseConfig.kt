package app.ads.config

import com.google.gson.annotations.SerializedName
import config.AdConfig

/** Remote setting of a collapsible native ad with its fallback banner. */
class NativeCollapseConfig(
    @SerializedName("native_id") private val nativeId: String = "",
    @SerializedName("native") private val nativeConfig: AdConfig? = null,
    @SerializedName("banner") private val bannerConfig: AdConfig? = null,
) {
    fun getNativeId() = nativeId
    fun getNativeConfig() = nativeConfig
    fun getBannerConfig() = bannerConfig
}
