/*
 * Works on an a_2 indicator according to kind. Kinds 0 and 2 and any other value all call d(),
 * while kind 1 matches the size of a to g's count and then makes further calls.
 */
package viewpager

import android.widget.ImageView
import com.tbuonomo.viewpagerdotsindicator.a_2

public class DotsAnimationRunnable(val dotsIndicator: a_2, val kind: Int) : Runnable {
    public override fun run() {
        when (kind) {
            0 -> this.dotsIndicator.d()
            1 -> {
                // Brings the dot views in line with the pager and re-attaches the page listener
                val dots = dotsIndicator.a
                val size = dots.size
                val count = dotsIndicator.g!!.count
                // With 3 entries and a count of 5, a(0) and a(1) are called. With 5 entries and a
                // count of 3, f() is called twice. Both loop counts are fixed before the loops
                // start.
                if (size < count) {
                    val missing = dotsIndicator.g!!.count - dots.size
                    for (i in 0 until missing) {
                        dotsIndicator.a(i)
                    }
                } else if (dots.size > dotsIndicator.g!!.count) {
                    val extra = dots.size - dotsIndicator.g!!.count
                    for (i in 0 until extra) {
                        dotsIndicator.f()
                    }
                }
                dotsIndicator.e()
                // Each entry of a is cast to ImageView and given a width of d truncated to Int.
                val dotCount = dots.size
                for (i in 0 until dotCount) {
                    val view = dots[i] as ImageView
                    ViewUtils.setWidth(dotsIndicator.d.toInt(), view)
                }
                // The calls to o(), h with the listener from b(), and onPageScrolled at position
                // k() with offset 0 run only when r() returns true.
                if (dotsIndicator.g!!.r()) {
                    dotsIndicator.g!!.o()
                    val listener = dotsIndicator.b()
                    dotsIndicator.g!!.h(listener)
                    listener.onPageScrolled(dotsIndicator.g!!.k(), 0.0f)
                }
            }
            2 -> this.dotsIndicator.d()
            else -> this.dotsIndicator.d()
        }
    }
}
