package config

/** Remote config of the language start screen (all fields optional). */
data class LanguageConfig(
    val isEnabled: Boolean? = null,
    val languages: String? = null,
    val details: Details? = null,
    val backEnabled: Boolean? = null,
    val timeout: Timeout? = null,
    val reloadAd: Boolean? = null,
    val nextScreen: String? = null,
    val nativeDropEnabled: Boolean? = null
) {
    /** Preselection: the 1-based [bufferSize] row is marked when [isPreload]. */
    data class Details(val bufferSize: Int? = null, val isUse: Boolean? = null, val isPreload: Boolean? = null)

    data class Timeout(val seconds: Int? = null)
}
