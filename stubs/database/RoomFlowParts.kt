// Stands in for Room's coroutine internals under minified names (transaction context element,
// observed-query flow), which room-runtime keeps internal.
package database

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Here QueryLambda.invoke returns Unit and InvalidationCollector.emit does nothing, whereas Room's
 * observed-query flow queries again after each invalidation.
 */
abstract class Database {
    val contextMarker = ThreadLocal<Any?>()
}

class InterceptorElement(val interceptor: ContinuationInterceptor) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<InterceptorElement>
}

abstract class TransactionBlock : suspend (CoroutineScope) -> Any?

abstract class TableCounter {
    abstract fun acquire(tableIds: IntArray): Boolean
    abstract fun release(tableIds: IntArray)
}

abstract class ObservedQuery(val database: Database, val tableCounter: TableCounter, val invalidations: Flow<Any?>)

class QueryLambda(val query: ObservedQuery, val unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

class InvalidationCollector(val latest: Any?, val collector: FlowCollector<Any?>, val tables: Array<String>, val tableIds: IntArray) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
