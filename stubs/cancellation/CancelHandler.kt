// Stands in for WorkManager's merged "cancel the future" handler: a private lambda in work-runtime.
package cancellation

class CancelHandler(val future: Any?, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}
