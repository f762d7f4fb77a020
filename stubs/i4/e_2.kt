// Stands in for WorkManager's ConstraintController under its minified name (work-runtime, not served).
package i4

import kotlinx.coroutines.flow.Flow

abstract class e_2 {
    abstract fun b(workSpec: l4.o_2): Boolean
    abstract fun c(constraints: Any?): Flow<Any?>
}
