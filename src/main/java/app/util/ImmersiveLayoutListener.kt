/*
 * Hides the status and navigation bars again on every global layout pass of the window's view
 * tree.
 */
package app.util

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class ImmersiveLayoutListener(
    private val window: Window
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visibleRegion = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleRegion)
        // Without an insets controller, the listener does nothing for that pass.
        val holder = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        val systemUi = holder
        // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        window.addFlags(512)
        systemUi.hide(WindowInsetsCompat.Type.systemBars())
        systemUi.systemBarsBehavior = 2
    }
}
