package remoteconfig

/** Remote names of the ad units and screens, overriding the default keys (all fields optional). */
class RemoteConfig(private val welcomeBack: WelcomeBack? = null, private val appOpenResume: AppOpenResume? = null,
                   private val screenConfig: ScreenConfig? = null) {
    /** The feedback sheet's remote screen name. */
    class ScreenConfig(private val screenName: String? = null) {
        fun screenName() = screenName
    }
    fun screenConfig() = screenConfig

    class WelcomeBack(private val nativeId: String? = null, private val screenId: String? = null, private val interstitialId: String? = null) {
        fun nativeId() = nativeId
        fun screenId() = screenId
        fun interstitialId() = interstitialId
    }

    class AppOpenResume(private val appOpenId: String? = null) {
        fun appOpenId() = appOpenId
    }

    fun welcomeBack() = welcomeBack

    /** The welcome-back interstitial's unit key as a remote value. */
    fun welcomeBackPlacement() = welcomeBack?.interstitialId()?.let(::Value)

    class Value(private val value: String) {
        fun stringValue() = value
    }
    fun appOpenResume() = appOpenResume
}
