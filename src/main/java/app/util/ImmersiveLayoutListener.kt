package app.util

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import r1.w0_2

class ImmersiveLayoutListener(
    private val window: Window
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every layout pass, so these calls repeat each time layout changes.
     */
    override fun onGlobalLayout() {
        val visibleRegion = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleRegion)
        // Nothing is changed until a holder exists for the decor view.
        val holder = w0_2.e(window.decorView) ?: return
        val systemUi = holder.a
        // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        window.addFlags(512)
        systemUi.c0()
        systemUi.I(2)
    }
}
