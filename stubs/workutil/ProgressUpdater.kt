// Stands in for WorkManager's WorkProgressUpdater and the parts of its database it uses (work-runtime, not served).
package workutil

import workcore.WorkState
import workmodel.ProgressEntry

abstract class ProgressUpdater {
    abstract val workDatabase: WorkDatabase

    abstract class Transactional {
        abstract fun beginTransaction()
        abstract fun setTransactionSuccessful()
        abstract fun endTransaction()
        open fun assertNotSuspendingTransaction() {}
    }

    abstract class WorkDatabase : Transactional() {
        abstract fun workSpecDao(): SpecDao
        abstract fun workProgressDao(): ProgressDao
    }

    fun interface SpecDao { fun getWorkSpec(id: String): Spec? }
    class Spec(val state: WorkState)

    abstract class ProgressDao {
        abstract val database: Transactional
        abstract val insertAdapter: Inserter
    }

    fun interface Inserter { fun insert(entry: ProgressEntry) }

    companion object { const val TAG = "WorkProgressUpdater" }
}
