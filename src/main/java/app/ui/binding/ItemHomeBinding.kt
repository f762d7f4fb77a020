/*
 * Bundles one recent-item cell's image, video marker and loading spinner exactly as the caller
 * passes them; no views are looked up here.
 */
package app.ui.binding

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of item_home, one recent photo. */
class ItemHomeBinding(
    private val rootView: ConstraintLayout,
    val ivImage: AppCompatImageView,
    val ivVideo: AppCompatImageView,
    val loadingProgress: ProgressBar,
) : ViewBinding {
    override fun getRoot() = rootView
}
