/*
 * Buffers Runnables in a FIFO queue and hands them to the wrapped executor through scheduleNext.
 * The queue and the active slot are guarded by one lock.
 */
package app.camera.coroutine

import com.vungle.ads.internal.network.e_2
import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val executor: Executor) : Executor {
    val tasks = ArrayDeque<Runnable>()
    val lock = Any()
    var active: Runnable? = null

    /** Schedules the next queued task for execution. */
    fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(
                e_2(8, command, this)
            )
            // A new task triggers scheduling only when no task is active.
            if (active == null) {
                scheduleNext()
            }
        }
    }
}
