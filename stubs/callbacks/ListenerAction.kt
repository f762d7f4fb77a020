// Stands in for WorkManager's merged listener-removal lambda (work-runtime, not served).
package callbacks

class ListenerAction(val kind: Int, val owner: Any?, val listener: Any?) : () -> Unit {
    override fun invoke() {}
}
