/*
 * Holds a native ad's remote settings, each optional and null by default, with no defaults filled
 * in here, so every caller decides what a missing value means. Most fields are private and read
 * only through the same-named accessor calls below. adId and version are public properties that
 * also have accessor calls, and the intro fields from breakAdIds on are public properties only.
 * The getters logEventName, buttonBackgroundColor, buttonTextColor and buttonOutlineColor rename
 * adName, ctaColor, ctaTextColor and strokeColor for the intro.
 */
package n6

/**
 * Remote config of a native ad (all fields optional), read through accessor calls;
 * config.AdConfig is this class.
 */
class AdConfig(
    val adId: String? = null,
    val version: String? = null,
    private val adName: String? = null,
    private val primaryId: String? = null,
    private val trackingKey: String? = null,
    private val trackingId: String? = null,
    private val tag: String? = null,
    private val enabledFlag: Boolean? = null,
    private val eventPrefix: String? = null,
    private val fallbackKey: String? = null,
    private val fallbackId: String? = null,
    private val showFlag: Boolean? = null,
    private val nextFlag: Boolean? = null,
    private val isShow: Boolean? = null,
    private val isPreload: Boolean? = null,
    private val isShowShimmer: Boolean? = null,
    private val timeout: Long? = null,
    private val retryCount: Int? = null,
    private val isAutoReload: Boolean? = null,
    private val reloadInterval: Long? = null,
    private val isCollapsible: Boolean? = null,
    private val isFullClickable: Boolean? = null,
    private val styleKey: String? = null,
    private val backgroundColor: String? = null,
    private val strokeColor: String? = null,
    private val titleColor: String? = null,
    private val bodyColor: String? = null,
    private val ctaColor: String? = null,
    private val ctaTextColor: String? = null,
    // intro: per-slide ad ids (comma-separated) and the ad's labels
    val breakAdIds: String? = null,
    val breakAdIdsFirstOpen: String? = null,
    val showChoiceLabel: Boolean? = null,
    val showTopLabel: Boolean? = null,
    val showBottomLabel: Boolean? = null,
    val topLabelTextColor: String? = null,
    val topLabelBackground: String? = null,
    val bottomLabelTextColor: String? = null,
    val bottomLabelBackground: String? = null
) {
    // The intro's names for fields above.
    val logEventName: String? get() = adName
    // Each renamed getter reads its field directly, so it is null exactly when that field is.
    val buttonBackgroundColor: String? get() = ctaColor
    val buttonTextColor: String? get() = ctaTextColor
    val buttonOutlineColor: String? get() = strokeColor

    // These accessors return the stored values unchanged, and flags and numbers stay nullable, so
    // a missing timeout or retryCount must be defaulted by the caller.
    fun adId() = adId
    fun version() = version
    fun adName() = adName
    fun primaryId() = primaryId
    fun trackingKey() = trackingKey
    fun trackingId() = trackingId
    fun tag() = tag
    // The Boolean? results keep an absent flag apart from an explicit false.
    fun enabledFlag() = enabledFlag
    fun eventPrefix() = eventPrefix
    fun fallbackKey() = fallbackKey
    fun fallbackId() = fallbackId
    fun showFlag() = showFlag
    fun nextFlag() = nextFlag
    fun isShow() = isShow
    fun isPreload() = isPreload
    fun isShowShimmer() = isShowShimmer
    fun timeout() = timeout
    fun retryCount() = retryCount
    fun isAutoReload() = isAutoReload
    fun reloadInterval() = reloadInterval
    fun isCollapsible() = isCollapsible
    fun isFullClickable() = isFullClickable
    fun styleKey() = styleKey
    fun backgroundColor() = backgroundColor
    fun strokeColor() = strokeColor
    fun titleColor() = titleColor
    fun bodyColor() = bodyColor
    fun ctaColor() = ctaColor
    fun ctaTextColor() = ctaTextColor
}
