package listener

import app.camera.BaseCameraManager

/** Posted on the main looper by OverlayResetCoroutine (kind 2) once [manager] is reset: reports to [callback]. */
@Suppress("UNUSED_PARAMETER")
class FilterListener(kind: Int, private val manager: BaseCameraManager, private val callback: (Any?) -> Unit) : Runnable {
    override fun run() = callback.invoke(null)
}
