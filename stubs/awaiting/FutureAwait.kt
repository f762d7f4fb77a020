// Stands in for WorkManager's ListenableFuture await helper (work-runtime, not served).
package awaiting

object FutureAwait {
    suspend fun await(future: Any?, worker: Any?): Any? = null
}
