/*
 * Shows color items as card rows with an icon, using a diffing list adapter. onCreateViewHolder
 * inflates the row and binds the card and the icon, throwing with the name of the first missing
 * view. ListViewHolder.setItem sets the icon and gives a selected item a 2 px card stroke. The
 * selection comes from each ColorItem's own selected flag, so changing it takes a new or updated
 * list rather than adapter state.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.l1
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBinding
import base.BaseViewHolder
import base.DiffListAdapter
import app.function.Action1
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import diff.ListDiffCallback
import model.ColorItem
import views.ViewUtils

class ListAdapter : DiffListAdapter<ColorItem, RecyclerView.ViewHolder>(ListDiffCallback()) {

    var listener: Action1? = null
    // the listener under the name androidx.lifecycle.l1 reads
    val onItemClick get() = listener

    companion object {
        const val ITEM_TYPE = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_layout, parent, false)
        // Id of the child view that is looked up; reported when it is missing
        var missingId = R.id.cardView
        val cardView = ViewUtils.findChildViewById(R.id.cardView, view) as MaterialCardView?
        if (cardView != null) {
            missingId = R.id.iv_icon
            val icon = ViewUtils.findChildViewById(R.id.iv_icon, view) as ImageView?
            if (icon != null) {
                return ListViewHolder(
                    ListItemBinding(
                        view as ConstraintLayout,
                        cardView,
                        icon
                    )
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class ListViewHolder(override val binding: ListItemBinding) : BaseViewHolder(binding) {

        override fun setItem(data: Any?) {
            item = data as ColorItem

            binding.apply {
                icon.setImageResource(data.iconRes)
                // Both branches set the stroke, since a reused holder would otherwise keep the
                // previous row's border.
                if (data.selected) {
                    cardView.strokeWidth = 2
                } else {
                    cardView.strokeWidth = 0
                }
                root.tap(l1(23, this@ListAdapter, data))
            }
        }
    }
}
