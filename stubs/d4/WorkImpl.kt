// Stands in for minified WorkManager internals (WorkManagerImpl, WorkContinuationImpl, Schedulers).
package d4

import android.content.Context

abstract class WorkDatabase : e3.RoomTx() { abstract fun B(): Any }

abstract class s0_2 {
    abstract val b: Context
    abstract val c: Any?
    abstract val d: WorkDatabase
    abstract val f: List<Any?>
}

abstract class d0_2 {
    abstract val a: s0_2

    companion object {
        @JvmStatic fun a(continuation: d0_2, visited: HashSet<String>): Boolean = false
    }
}

object u_2 {
    @JvmStatic fun b(configuration: Any?, database: WorkDatabase, schedulers: List<Any?>) {}
}
