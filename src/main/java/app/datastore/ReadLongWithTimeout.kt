package app.datastore

import f2.g_2

class ReadLongWithTimeout(
    private val store: PreferenceStore,
    private val key: g_2.a_2<Long>,
    private val timeout: Long?,
) {
    suspend operator fun invoke(): Any? {
        val dataStore = store.dataStore
        // The result is whatever the store's update returns for this StoreLongValue.
        val update = StoreLongValue(key, timeout, null)
        return dataStore.a(f2.d_2(update, null, 1))
    }
}
