/*
 * Holds one layer row's views: thumbnail, name, delete, and separate hide and unhide icons, all
 * supplied by the caller.
 */
package databinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of item_layer (one row of the layer list). */
class ItemLayerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ivDelete: AppCompatImageView,
    @JvmField val ivHide: AppCompatImageView,
    @JvmField val ivLayer: AppCompatImageView,
    @JvmField val ivUnHide: AppCompatImageView,
    @JvmField val tvLayer: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
