/*
 * Holds the views of one filter list item so its preview, selection mark, overlay and name can be
 * bound without id lookups; getRoot returns the card.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/** Binding of item_data_filter_collage: preview, selection mark, overlay and name. */
class FilterItemBinding(
    private val rootView: MaterialCardView,
    val filter: ImageView,
    val selectedIcon: ImageView,
    val overlay: View,
    val title: TextView,
) : ViewBinding {
    override fun getRoot() = rootView
}
