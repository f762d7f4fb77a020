package androidx.lifecycle

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.async.SuspendBlock

class u0_2(
    val a: Lifecycle.Event,
    val b: Ref.ObjectRef<Job?>,
    val c: CoroutineScope,
    val d: Lifecycle.Event,
    val e: CancellableContinuation<Unit>,
    val f: Mutex,
    val g: SuspendBlock
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == a) {
            // The start event arrived: run the block under the mutex.
            b.element = c.launch(block = t0_2(f, g) as suspend CoroutineScope.() -> Unit)
            return
        }
        // Clearing the reference means a repeated stop event does nothing.
        if (event == d) {
            // Cancel the job when the stop event arrives.
            b.element?.let { job ->
                job.cancel()
            }
            b.element = null
        }

        // If d is ON_DESTROY, one call both cancels the job and resumes the continuation.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Resume the coroutine continuation when the lifecycle is destroyed.
            e.resume(Unit)
        }
    }
}
