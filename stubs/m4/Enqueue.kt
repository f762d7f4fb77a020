// Stands in for minified WorkManager enqueue helpers: checkContentUriTriggerWorkerLimits is internal and
// EnqueueRunnable.processContinuation private in work-runtime.
package m4

import androidx.work.impl.WorkContinuationImpl

object b_2 { @JvmStatic fun a(database: androidx.work.impl.WorkDatabase, configuration: androidx.work.Configuration, continuation: WorkContinuationImpl) {} }

object a_2 { @JvmStatic fun a(continuation: WorkContinuationImpl): Boolean = false }
