package app.home

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Frame callback that resumes the waiting coroutine on the next frame. */
class FlashType(private val cont: CancellableContinuation<Unit>) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        if (cont.isActive) cont.resume(Unit)
    }
}
