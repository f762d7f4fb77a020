/*
 * Holds one ad unit's remote settings, all optional and null by default, plus nested settings for
 * preload, Audience Network and status. Public fields are read as properties, and private ones
 * only through the accessor calls; adId, adName and preloadConfig have both. The companion turns a
 * unit into its PreloadModel preload request, and the other converters return exactly that result.
 */
package n6

import adpreload.PreloadModel
import display.AdDisplayType
import l6.PlacementStyle

/**
 * Remote config of one ad unit (all fields optional). Callers read it both as properties and
 * through accessor calls; InterAdConfig and config.AdUnitModel are this class.
 */
data class AdUnitModel(
    val adId: String? = null,
    val adName: String? = null,
    val adIds: List<String>? = null,
    val version: String? = null,
    val preloadConfig: PreloadConfig? = null,
    val preloadPlacement: PreloadPlacement? = null,
    val autoReload: Boolean? = null,
    val hasCloseButton: Boolean? = null,
    val displayStyle: PlacementStyle? = null,
    private val showAllowed: Boolean? = null,
    private val showNextBeforeAd: Boolean? = null,
    private val isNew: Boolean? = null,
    private val keyTag: String? = null,
    private val canReload: Boolean? = null,
    private val showAfterReload: Boolean? = null,
    private val backgroundLoad: Boolean? = null,
    private val fanConfig: FanConfig? = null,
    private val status: Status? = null,
    // native ad look
    val showMediaView: Boolean? = null,
    val mediaControl: String? = null,
    val mediaColor: String? = null,
    val mediaRes: String? = null,
    val enableTimeout: Boolean? = null,
    val enableRefresh: Boolean? = null,
    val labelText: String? = null,
    val buttonText: String? = null,
    val privacyText: String? = null,
    val termsText: String? = null,
    val autoShowConfig: PreloadConfig? = null
) {
    // The intro's names for fields above.
    val logEventName: String? get() = adName
    /**
     * loadUntilSuccess reads showAllowed and showLoadingDialog reads showNextBeforeAd, giving the
     * intro its names for the same values.
     */
    val loadUntilSuccess: Boolean? get() = showAllowed
    val showLoadingDialog: Boolean? get() = showNextBeforeAd

    /**
     * Only enabled == true counts as on in toPreloadModel, so null and false both mean off.
     */
    data class PreloadConfig(val enabled: Boolean? = null, val type: AdPlacement? = null) {
        fun isEnabled() = enabled
    }

    data class PreloadPlacement(val enabled: Boolean? = null, val placement: AdPlacement? = null)

    /** The Audience Network unit of this ad. */
    data class FanConfig(private val adId: String? = null, private val enabled: Boolean? = null) {
        fun adId() = adId
        fun isEnabled() = enabled
    }

    /**
     * Both flags stay nullable, and isLoaded and isEnabled return them as stored.
     */
    data class Status(private val loaded: Boolean? = null, private val enabled: Boolean? = null) {
        fun isLoaded() = loaded
        fun isEnabled() = enabled
    }

    /**
     * status() and adStatus() return the same Status object, and isShowAfterReload() reads
     * showAfterReload.
     */
    fun adId() = adId
    fun adName() = adName
    fun preloadConfig() = preloadConfig
    fun showAllowed() = showAllowed
    fun showNextBeforeAd() = showNextBeforeAd
    fun isNew() = isNew
    fun keyTag() = keyTag
    fun canReload() = canReload
    fun isShowAfterReload() = showAfterReload
    fun backgroundLoad() = backgroundLoad
    fun fanConfig() = fanConfig
    fun status() = status
    fun adStatus() = status

    /**
     * toPreloadModel maps a missing adId to an empty string and picks SMALL only when displayStyle
     * is SMALL. For example, adId null, preloadConfig null and displayStyle null give ("", false,
     * FULL_SCREEN).
     */
    companion object {
        /** The preload request for this unit. */
        @JvmStatic
        fun toPreloadModel(model: AdUnitModel) = PreloadModel(
            model.adId.orEmpty(),
            model.preloadConfig?.enabled == true,
            if (model.displayStyle == PlacementStyle.SMALL) AdDisplayType.SMALL else AdDisplayType.FULL_SCREEN
        )

        /**
         * The three converters below delegate to toPreloadModel, so changing it changes them all.
         */
        @JvmStatic
        fun toAdModel(model: AdUnitModel) = toPreloadModel(model)

        @JvmStatic
        fun toConfigData(model: AdUnitModel) = toPreloadModel(model)

        @JvmStatic
        fun toInterstitialModel(model: AdUnitModel) = toPreloadModel(model)
    }
}
