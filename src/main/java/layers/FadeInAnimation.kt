package layers

import android.view.View

/** Fades [view] in over 300 ms ([kind] 1 is the only form). */
class FadeInAnimation(private val view: View, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300).start()
    }
}
