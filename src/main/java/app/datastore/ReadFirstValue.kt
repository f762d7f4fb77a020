/*
 * Returns the store's first Preferences snapshot as a map, or an empty map.
 */
package app.datastore

import kotlinx.coroutines.flow.firstOrNull

class ReadFirstValue(private val store: PreferenceStore) {
    suspend operator fun invoke(): Any =
        store.dataStore.data.firstOrNull()?.asMap() ?: emptyMap<Any?, Any?>()
}
