/*
 * Shows adjustment tools as icon-and-title rows, drawing the one at selectedPosition in the
 * primary color and the rest in color_111111. Rows are built after checking for iv_icon and
 * tv_title, and each bind sets the text, icon, tap handler and tint together. The highlight is
 * decided while binding by comparing the holder's adapter position with selectedPosition. A change
 * to selectedPosition therefore shows only on rows that are bound again.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import base.DiffListAdapter
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import androidx.core.content.ContextCompat as ContextColors
import databinding.ItemToolsBinding
import diffs.AdjustDiffCallback
import items.AdjustItem
import app.collage4.ToolsMenuHandler
import views.ViewLookup

class ToolsAdapter : DiffListAdapter<AdjustItem, BaseViewHolder>(AdjustDiffCallback()) {

    /**
     * Receives the tapped AdjustItem; while it is null, taps have no effect.
     */
    var onItemClick: ToolsMenuHandler? = null

    /**
     * A value of -1 is meant to highlight no row until a caller sets a position. Assigning it does
     * not redraw anything by itself.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_tools, parent, false)
        // Id of the first required child that is missing, used in the error message
        var missingId = R.id.iv_icon
        val ivIcon = ViewLookup.findChildViewById(R.id.iv_icon, view) as AppCompatImageView?
        if (ivIcon != null) {
            missingId = R.id.tv_title
            val tvTitle = ViewLookup.findChildViewById(R.id.tv_title, view) as TextView?
            if (tvTitle != null) {
                val tv = ItemToolsBinding(view as LinearLayout, ivIcon, tvTitle)
                return ToolViewHolder(tv)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class ToolViewHolder(private val toolBinding: ItemToolsBinding) :
        BaseViewHolder(toolBinding) {
        override fun setItem(o: Any?) {
            val t = o as AdjustItem
            item = t
            val isSelected = adapterPosition == selectedPosition
            toolBinding.apply {
                ivIcon.setImageResource(t.icon)
                tvTitle.setText(t.title)

                // The lambda captures t, the item bound now, and tap is called again on every
                // bind.
                tap(root) {
                    onItemClick?.invoke(t)
                }

                // The title color and the icon tint change together, so a selected row gets the
                // primary color on both its text and its icon.
                if (isSelected) {
                    toolBinding.tvTitle.setTextColor(
                        ContextColors.getColor(
                            root.context,
                            R.color.primary
                        )
                    )
                    toolBinding.ivIcon.setColorFilter(
                        ContextColors.getColor(
                            root.context,
                            R.color.primary
                        )
                    )
                } else {
                    toolBinding.tvTitle.setTextColor(
                        ContextColors.getColor(
                            root.context,
                            R.color.color_111111
                        )
                    )
                    toolBinding.ivIcon.setColorFilter(
                        ContextColors.getColor(
                            root.context,
                            R.color.color_111111
                        )
                    )
                }
            }
        }
    }

}
