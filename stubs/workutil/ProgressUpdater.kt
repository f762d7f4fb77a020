// Stands in for WorkManager's WorkProgressUpdater and the parts of its database it uses: the updater's
// database field and the progress DAO's database and insertion adapter are not public in work-runtime.
package workutil

import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.model.WorkProgress

abstract class ProgressUpdater {
    abstract val workDatabase: WorkDatabase

    abstract class Transactional {
        abstract fun beginTransaction()
        abstract fun setTransactionSuccessful()
        abstract fun endTransaction()
        open fun assertNotSuspendingTransaction() {}
    }

    abstract class WorkDatabase : Transactional() {
        abstract fun workSpecDao(): WorkSpecDao
        abstract fun workProgressDao(): ProgressDao
    }

    abstract class ProgressDao {
        abstract val database: Transactional
        abstract val insertAdapter: Inserter
    }

    fun interface Inserter { fun insert(entry: WorkProgress) }

    companion object { const val TAG = "WorkProgressUpdater" }
}
