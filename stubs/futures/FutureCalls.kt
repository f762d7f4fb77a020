// Stands in for WorkManager's future helpers as t0_2 case 4 uses them: reading a done future uninterruptibly
// and resuming a continuation from a future are private/internal in work-runtime and concurrent-futures.
package futures

import java.util.concurrent.Future
import kotlinx.coroutines.CancellableContinuation

object FutureResults {
    fun getUninterruptibly(future: Future<*>): Any? = future.get()
}

class FutureResumer(val future: Future<*>, val continuation: CancellableContinuation<Any?>) : Runnable {
    override fun run() {}
}
