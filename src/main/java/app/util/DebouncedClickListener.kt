/*
 * Passes a view's click to onDebouncedClick only if 500 ms have passed since that view's last
 * accepted click.
 */
package app.util

import android.view.View
import java.util.WeakHashMap

abstract class DebouncedClickListener : View.OnClickListener {
    private val lastClickTimes = WeakHashMap<View, Long>()

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View?) {
        v?.let {
            val currentTime = System.currentTimeMillis()
            val lastTime = lastClickTimes[v] ?: 0L
            // Dropped clicks don't reset the timer; a view's first click compares against 0 and
            // passes.
            if (currentTime - lastTime >= 500) {
                lastClickTimes[v] = currentTime
                onDebouncedClick(v)
            }
        }
    }

    companion object
}
