// Stands in for minified Play review / Crashlytics listeners: a review-flow completion listener and the
// settings data source.
package ad

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.ExecutorService

class a_2(@JvmField val activity: Any?, @JvmField val ref: Any?, @JvmField val manager: Any?, @JvmField val kind: Int) :
    OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {}
}

abstract class h_2 {
    abstract val c: Workers

    abstract class Workers { abstract val a: ExecutorService }
}
