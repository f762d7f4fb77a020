/*
 * Returns the first snapshot's Long for key, or -1 when the key or snapshot is absent.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

class ReadLongValue(private val store: PreferenceStore, private val key: Preferences.Key<Long>){
    suspend operator fun invoke(): Long = store.dataStore.data.firstOrNull()?.get(key) ?: -1L
}
