// Stands in for WorkManager's ConstraintController under its minified name: its c(constraints) form of
// track() is not in work-runtime 2.9.1 (there track() takes no argument).
package i4

import kotlinx.coroutines.flow.Flow

abstract class e_2 {
    abstract fun b(workSpec: androidx.work.impl.model.WorkSpec): Boolean
    abstract fun c(constraints: Any?): Flow<Any?>
}
