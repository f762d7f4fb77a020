// Stands in for DataStore's MutablePreferences (datastore-preferences, not in the build): values by key.
package prefs

class DataScope {
    private val values = HashMap<Any?, Any?>()

    operator fun set(key: Any?, value: Any?) { values[key] = value }

    operator fun get(key: Any?): Any? = values[key]
}
