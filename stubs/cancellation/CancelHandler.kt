// Stands in for WorkManager's merged "cancel the future" handler (work-runtime, not served).
package cancellation

class CancelHandler(val future: Any?, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}
