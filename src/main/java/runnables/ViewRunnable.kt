package runnables

import android.view.View

/** Posted view steps of the camera: 2 and 3 enable the capture button again, 5 ends the ready flash of the divider. */
class ViewRunnable(private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        when (kind) {
            5 -> view.background = null
            else -> view.isEnabled = true
        }
    }
}
