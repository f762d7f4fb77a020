package appconfig

/** Remote "app_config" (all fields optional). */
class AppConfig(private val welcomeBackEnabled: Boolean? = null) {
    fun welcomeBackEnabled() = welcomeBackEnabled
}
