/*
 * Holds the splash screen's root, bottom ad frame and bottom text, all found by the caller before
 * construction.
 */
package app.ui.binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of activity_splash. */
class ActivitySplashBinding(private val rootView: ConstraintLayout, val frAdBottom: FrameLayout, val tvBottom: TextView) : ViewBinding {
    override fun getRoot() = rootView
}
