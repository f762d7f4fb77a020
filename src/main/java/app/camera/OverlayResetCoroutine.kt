/*
 * Selects one of two reset paths by mode. Mode 0 clears the focus overlay slots and reports null
 * even when there is no overlay. Any other mode sets orientation to 0, installs a fresh
 * main-looper Handler, posts a FilterListener carrying the callback to it, and launches
 * RecordingJob in a coroutine.
 */
package app.camera

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.d_2
import kotlinx.coroutines.launch
import listener.FilterListener

internal class OverlayResetCoroutine(
    private val mode: Int,
    private val manager: BaseCameraManager,
    private val callback: (Any?) -> Unit
) {
    fun run() {
        when (mode) {
            0 -> {
                manager.focusOverlay?.resetSlots()
                callback.invoke(null)
            }
            else -> {
                manager.orientation = 0
                manager.mainHandler = Handler(Looper.getMainLooper())
                manager.mainHandler?.post(FilterListener(2, manager, callback))
                d_2.D(manager.lifecycleOwner).launch {
                    RecordingJob(manager).invoke()
                }
            }
        }
    }
}
