// Stands in for WorkManager's merged listener-removal lambda: a private lambda of ConstraintController in work-runtime.
package callbacks

class ListenerAction(val kind: Int, val owner: Any?, val listener: Any?) : () -> Unit {
    override fun invoke() {}
}
