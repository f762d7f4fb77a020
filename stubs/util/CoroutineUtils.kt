// Stands in for Room's DBUtil coroutine helpers under minified names (room-runtime keeps them internal).
package util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineUtils {
    fun transactionContext(database: Any?, readOnly: Boolean): CoroutineContext = EmptyCoroutineContext
    suspend fun runInDatabase(database: Any?, readOnly: Boolean, inTransaction: Boolean, block: Any?): Any? = Unit
}
