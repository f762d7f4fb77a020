// Stands in for Crashlytics' settings parsers (firebase-crashlytics, not served): settings JSON in
// one of two formats, read into a result.
package settings

import common.ICommonMatchers
import org.json.JSONObject

class SettingsResult(@JvmField val json: JSONObject)

interface SettingsJsonTransform {
    fun fromJson(clock: ICommonMatchers, json: JSONObject): SettingsResult
}

class DefaultSettingsJsonTransform : SettingsJsonTransform {
    override fun fromJson(clock: ICommonMatchers, json: JSONObject) = SettingsResult(json)
}

class ModernSettingsJsonTransform : SettingsJsonTransform {
    override fun fromJson(clock: ICommonMatchers, json: JSONObject) = SettingsResult(json)
}
