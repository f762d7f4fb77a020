// Stands in for WorkManager's Data (work-runtime, not served): a worker's key-value progress.
package androidx.work

class Data(val values: Map<String, Any?> = emptyMap()) {
    override fun toString() = "Data {$values}"
}
