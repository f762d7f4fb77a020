/*
 * A plain holder whose fields are all nullable and defaulted, so a config missing any key still
 * builds. The nested Colors and NativeDrop follow the same rule and compare by value as data
 * classes.
 */
package adconfig

/** Remote config of the language screen's native ads (all fields optional). */
data class RemoteConfig(
    val version: String? = null,
    val adName: String? = null,
    val adId: String? = null,
    val adIdsFirstOpen: String? = null,
    val adIdsNextOpen: String? = null,
    val timerAdId: String? = null,
    val reloadTimerEnabled: Boolean? = null,
    val reloadTimerSeconds: Long? = null,
    val colors: Colors? = null,
    val loadOnInit: Boolean? = null,
    val layoutName: String? = null,
    val mediaPlacement: String? = null,
    val aspectRatio: String? = null,
    val primaryFlag: Boolean? = null,
    val secondaryFlag: Boolean? = null,
    val mediaType: String? = null,
    val backgroundCode: String? = null,
    val buttonBackground: String? = null,
    val buttonTextColor: String? = null,
    val nativeDrop: NativeDrop? = null
) {
    /**
     * Carries only a background colour, kept as a string.
     */
    data class Colors(val background: String? = null)

    /**
     * Both parts may be absent, and a null id list is distinct from an empty one.
     */
    data class NativeDrop(val enabled: Boolean? = null, val adIds: List<String>? = null)
}
