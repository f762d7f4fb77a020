package screenconfig

/** Remote "screen_welcomeback": comma-separated screen names where welcome back is not shown. */
class WelcomeBackConfig(private val notShowScreens: String? = null) {
    fun notShowScreens() = notShowScreens
}
