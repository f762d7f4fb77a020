// Stands in for CameraX camera2-internal capture-session classes (only reached through
// banner.BannerTaskRunnable kinds 3-7, which nothing in the app posts).
package session

import java.util.concurrent.Executor

class CameraStateGuard(@JvmField val callback: Callback) {
    @JvmField var cancelled = false

    class Callback(@JvmField val camera: Camera)

    abstract class Camera {
        @JvmField var state = 0
        abstract fun finishClose(force: Boolean)
    }
}

abstract class CaptureCallbackQueue {
    @JvmField val lock = Any()
    @JvmField val pending = ArrayList<Any?>()
    abstract fun dispatch(items: List<Any?>)
}

interface CaptureSessionListener

open class CaptureSessionBase : CaptureSessionListener {
    open fun onClosed(listener: CaptureSessionListener) {}
    open fun onSessionFinished(session: CaptureSessionBase) {}
}

abstract class CaptureSessionImpl(
    @JvmField val repository: Repository,
    @JvmField val executor: Executor
) : CaptureSessionBase() {
    lateinit var sessionCompat: SessionCompat

    fun log(message: String) = android.util.Log.d("CaptureSession", message)

    class SessionCompat(@JvmField val impl: Any)

    class Repository {
        @JvmField val lock = Any()
        @JvmField val closingSessions: Any = LinkedHashSet<Any>()
    }
}
