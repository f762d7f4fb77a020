/*
 * Builds a Preferences DataStore named by storeName, running on an IO dispatcher under a
 * SupervisorJob with migrations supplied by a DispatchFunction. The other classes in this package
 * reach the store through the dataStore field. readBlocking runs a SuspendBlock under runBlocking
 * for callers outside coroutines.
 */
package app.datastore

import android.content.Context
import app.camera.coroutine.DispatchFunction
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.async.SuspendBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class PreferenceStore(val context: Context, val storeName: String) {
    val scopeLocal = ThreadLocal<Any?>()
    val dataStore: DataStore<Preferences>

    init {
        val dispatch = DispatchFunction(this, 11)
        // SupervisorJob keeps one failed child coroutine from cancelling the store's whole scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val delegate = preferencesDataStore(storeName, null, dispatch as (Context) -> List<DataMigration<Preferences>>, scope)
        // The store is created once per delegate, guarded by the delegate's lock.
        dataStore = delegate.getValue(context, PreferenceStore::dataStore)
    }

    /**
     * Blocks the calling thread until the SuspendBlock finishes; runBlocking throws
     * InterruptedException if the thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun readBlocking(block: (MutablePreferences) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val preferences = runBlocking(block = SuspendBlock(this, block, null, 11) as suspend CoroutineScope.() -> Preferences)
    }
}
