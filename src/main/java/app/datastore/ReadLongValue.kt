package app.datastore

import f2.g_2
import kotlinx.coroutines.flow.firstOrNull

class ReadLongValue(private val store: PreferenceStore, private val key: g_2.a_2<Long>){
    /**
     * Returns -1 when the flow emits nothing or the key has no value.
     */
    suspend operator fun invoke(): Long = store.dataStore.a.data.firstOrNull()?.b(key) ?: -1L
}
