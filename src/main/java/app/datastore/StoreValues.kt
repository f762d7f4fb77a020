package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.io.Serializable

/**
 * Returns default when get gives null for key, which covers a missing key.
 */
fun MutablePreferences.getOrDefault(key: Preferences.Key<*>, default: Serializable): Any =
    get(key) ?: default

/** Edit step of [ReadLongWithTimeout]: stores [value] under [key], or removes the key when it is null. */
class StoreLongValue(private val key: Preferences.Key<Long>, private val value: Long?, unused: Any?) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        if (value == null) preferences.remove(key) else preferences[key] = value
    }
}
