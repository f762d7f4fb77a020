package p6

import com.google.gson.annotations.SerializedName

/**
 * Remote config of the intro screen (all fields optional). The splash reads the same config as
 * NativeIntroConfig, so the shared fields keep its names.
 */
data class RemoteFlags(
    @SerializedName("showIntro1") val showSlide1: Boolean? = null,
    @SerializedName("showIntro2") val showSlide2: Boolean? = null,
    @SerializedName("showIntro3") val showSlide3: Boolean? = null,
    @SerializedName("showIntro4") val showSlide4: Boolean? = null,
    val showNativeSlide1: Boolean? = null,
    val showNativeSlide2: Boolean? = null,
    val showNativeSlide3: Boolean? = null,
    val showNativeSlide4: Boolean? = null,
    val slide1SecondaryFlag: Boolean? = null,
    val slide2SecondaryFlag: Boolean? = null,
    val slide3SecondaryFlag: Boolean? = null,
    val slide4SecondaryFlag: Boolean? = null,
    @SerializedName("nativePosition1") val firstAdSlidePosition: Int? = null,
    @SerializedName("nativePosition2") val secondAdSlidePosition: Int? = null,
    val isReloadNative: Boolean? = null,
    val showAdEnabled: Boolean? = null,
    val triggerPoint: String? = null,
    val nextButtonMarginBottom: Int? = null,
    val nextButtonTextSize: Float? = null
) {
    /** Whether the per-slide native ads are reloaded (and shown) as the slides change. */
    fun isEnabled() = isReloadNative == true
}
