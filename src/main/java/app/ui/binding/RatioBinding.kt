/*
 * Holds the ratio panel's close, done and ratio list views as given; getRoot returns the
 * FrameLayout with its narrower type.
 */
package app.ui.binding

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_ratio_reskin_2. */
class RatioBinding(private val rootView: FrameLayout, val ivClose: ImageView, val ivDone: ImageView, val rvRatio: RecyclerView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
