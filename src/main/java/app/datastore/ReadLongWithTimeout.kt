/*
 * Edits the store atomically rather than reading it: StoreLongValue writes timeout under key, or
 * removes the key when timeout is null, and returns the updated Preferences.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class ReadLongWithTimeout(
    private val store: PreferenceStore,
    private val key: Preferences.Key<Long>,
    private val timeout: Long?,
) {
    suspend operator fun invoke(): Any? {
        val dataStore = store.dataStore
        val update = StoreLongValue(key, timeout, null)
        return dataStore.edit(update)
    }
}
