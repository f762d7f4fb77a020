// Stands in for WorkManager's WorkerWrapper parts under minified names: its fields and TAG are
// package-private in work-runtime.
package d4

import android.content.Context

abstract class x0_2 {
    abstract val a: androidx.work.impl.model.WorkSpec
    abstract val b: Context
    abstract val e: Any?
}

object d1_2 {
    const val a = "WM-WorkerWrapper"
    fun a(future: Any?, worker: Any?): Any? = future
}
