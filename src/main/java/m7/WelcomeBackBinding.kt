/*
 * View binding for the welcome back screen: the root, ad frame, title and continue text. getRoot
 * returns the root layout.
 */
package m7

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of activity_welcome_back. */
class WelcomeBackBinding(private val rootView: ConstraintLayout, val frAd: FrameLayout, val title: TextView, val tvContinue: TextView) : ViewBinding {
    override fun getRoot() = rootView
}
