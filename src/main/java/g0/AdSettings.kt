package g0

import android.content.Context
import com.v1.hdcamera.zoomcamera.procam.utils.CheckInternet
import remoteconfig.RemoteConfig

/**
 * Global ad settings: the ad unit keys, the version filter and the outcome of the splash's
 * signature/version check. AdSettings2 (g0, settings, adconfig) is this same object.
 */
object AdSettings {
    /** Ad unit keys per screen; null keeps each caller's default key. */
    data class AdIds(val splash: Splash? = null, val language: Language? = null, val intro: Intro? = null) {
        data class Splash(val interId: String? = null, val bannerId: String? = null, val nativeId: String? = null, val openId: String? = null)
        data class Language(val languageStartKey: String? = null)
        data class Intro(val interId: String? = null, val nativeFullKey: String? = null)
    }

    var adIds: AdIds? = null
    var remoteConfig: RemoteConfig? = null
    var includedVersions: List<String>? = null
    var excludedVersions: List<String>? = null

    /** The app's signing-certificate hash in its hidden (encoded) form; set by MyApplication. */
    var value: String? = null
    val encodedSignature: String? get() = value

    /** Result of the splash's signature and version check: ads are allowed only when true. */
    var versionCheckPassed = false
    val versionAllowed get() = versionCheckPassed
    val adsEnabled get() = versionCheckPassed
    val isAdEnabled get() = versionCheckPassed

    /** [key] unless it is null or blank, else [default]. */
    fun keyOrDefault(key: String?, default: String): String = if (key.isNullOrBlank()) default else key
    fun resolveKey(key: String?, default: String): String = keyOrDefault(key, default)

    fun introInterKey() = keyOrDefault(adIds?.intro?.interId, "ad_inter_intro")
    fun nativeIntroKey() = "screen_intro"
    fun screenConfigKey() = keyOrDefault(remoteConfig?.welcomeBack()?.screenId(), "screen_welcomeback")

    fun isNetworkAvailable(context: Context) = CheckInternet.haveNetworkConnection(context)

    /** Remote-config keys of the language screen's configs; null keeps each caller's default key. */
    data class RemoteKeys(val languageKeys: LanguageKeys? = null, val fullScreenKeys: FullScreenKeys? = null, val commonKeys: CommonKeys? = null) {
        data class LanguageKeys(val screenKey: String? = null, val nativeAdKey: String? = null)
        data class FullScreenKeys(val interKey: String? = null, val openResumeKey: String? = null)
        data class CommonKeys(val versionUpdateKey: String? = null)
    }

    /** Ad unit keys of the intro under the names the intro reads; null keeps its default key. */
    data class AdIdConfig(val intro: Intro? = null) {
        data class Intro(val nativeIntro: String? = null, val nativeIntroFull: String? = null, val interIntro: String? = null)
    }

    var remoteKeys: RemoteKeys? = null
    var adIdConfig: AdIdConfig? = null

    fun homeConfigKey() = "screen_home"
    fun getIntroRemoteFlags() = nativeIntroKey()
    fun getIntroSettings() = "intro_settings"
    fun getNativeAdConfig(key: String?, default: String) = keyOrDefault(key, default)
    fun getInterIntroConfig() = introInterKey()
}
