package app.datastore

import android.content.Context
import app.camera.coroutine.DispatchFunction
import f2.g_2
import f2.j_2
import jl.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class PreferenceStore(val context: Context, val storeName: String) {
    val scopeLocal = ThreadLocal<Any?>()
    val dataStore: f2.e_2

    init {
        val dispatch = DispatchFunction(this, 11)
        // SupervisorJob keeps one failed child job from cancelling the store's whole scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val delegate = e2.a_2(storeName, null, dispatch, scope)
        // The store is created once per delegate, guarded by the delegate's lock.
        dataStore = delegate.f ?: synchronized(delegate.e) {
            if (delegate.f == null) {
                val applicationContext = context.applicationContext
                val corruptionHandler = delegate.b
                val produceMigrations = delegate.c
                val migrations = produceMigrations.invoke(applicationContext)
                val storeScope = delegate.d
                val producePath = d2.a_2(1, applicationContext, delegate)
                val storage = c2.f_2(n_2.a, j_2.a, null, f2.f_2(producePath), 4, null)
                // A default corruption handler is used when none was supplied.
                val handler = corruptionHandler ?: b2.a_2()
                val initializers = listOf(a2.f_2(migrations, null))
                val singleProcessStore = a2.m_2(storage, initializers, handler, storeScope)
                val preferenceStore = f2.e_2(singleProcessStore)
                delegate.f = f2.e_2(preferenceStore)
            }
            // Non-null here: either an earlier caller or this block has just set it.
            delegate.f!!
        }
    }

    @Throws(InterruptedException::class)
    fun readBlocking(block: (f2.c_2) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val preferences = runBlocking(block = a2.m0_2(this, block, null, 11) as suspend CoroutineScope.() -> g_2)
    }
}
