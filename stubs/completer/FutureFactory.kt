// Stands in for WorkManager's executor-backed future factory: not public in work-runtime.
package completer

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

abstract class TaskFuture : CompletableFuture<Any?>() {
    abstract fun addListener(listener: Runnable, executor: Executor)
}

object FutureFactory {
    fun fromTask(task: Any?): TaskFuture = throw UnsupportedOperationException("WorkManager is not available")
}
