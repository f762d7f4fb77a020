// Stands in for WorkManager's constraint-tracking flow parts under minified names: WorkConstraintsTracker's
// controller list is private, and the combined flow and its collector are synthetic classes of work-runtime.
package h4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class r_2 {
    abstract val a: Iterable<*>
}

class q_2(val flows: Array<Flow<Any?>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {}
}

class s_2(val listener: androidx.work.impl.constraints.OnConstraintsStateChangedListener, val workSpec: androidx.work.impl.model.WorkSpec) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
