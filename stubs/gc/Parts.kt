// Stands in for minified Play in-app review parts (see h_2.java).
package gc

import android.app.PendingIntent
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.tasks.TaskCompletionSource

/** A review error with its code (-1: no store service). */
class a_2(@JvmField val code: Int) : Exception("Review error $code")

/** A pending review request. */
class f_2(@JvmField val service: h_2, @JvmField val source: TaskCompletionSource<Any?>, @JvmField val a: TaskCompletionSource<Any?>)

abstract class b_2 {
    abstract fun b(): Boolean
    abstract fun a(): PendingIntent?
}

class d_2(handler: Handler, @JvmField val source: TaskCompletionSource<Any?>) : ResultReceiver(handler)
