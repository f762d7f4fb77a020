package config

/** Remote config of a banner ad unit (all fields optional). */
class AdBannerConfig(private val adId: String? = null, private val isEnabled: Boolean? = null) {
    fun adId() = adId
    fun isEnabled() = isEnabled
}
