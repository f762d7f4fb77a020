// Stands in for core's continuation-resuming OutcomeReceiver (minified; androidx.core.os.OutcomeReceiverKt).
package m1

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class c_2(private val continuation: Continuation<Any?>) : OutcomeReceiver<Any, Exception> {
    /**
     * Unguarded here; androidx.core resumes only on the first callback.
     */
    override fun onResult(result: Any) = continuation.resume(result)
    override fun onError(error: Exception) = continuation.resumeWithException(error)
}
