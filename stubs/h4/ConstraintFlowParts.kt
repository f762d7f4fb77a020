// Stands in for WorkManager's constraint-tracking flow parts under minified names (work-runtime, not served).
package h4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class r_2 {
    abstract val a: Iterable<*>
}

interface k

class q_2(val flows: Array<Flow<Any?>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {}
}

class s_2(val listener: k, val workSpec: l4.o_2) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
