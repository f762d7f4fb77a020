// Stands in for concurrent-futures/WorkManager future helpers (not on the class path).
package futures

import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlinx.coroutines.CancellableContinuation

object DirectExecutor : Executor {
    @JvmField
    val INSTANCE: Executor = this
    override fun execute(command: Runnable) = command.run()
}

object FutureResults {
    fun getUninterruptibly(future: Future<*>): Any? = future.get()
}

class FutureResumer(val future: Future<*>, val continuation: CancellableContinuation<Any?>) : Runnable {
    override fun run() {}
}
