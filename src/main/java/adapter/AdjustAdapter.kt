/*
 * Shows adjust options as icon-and-title rows in a RecyclerView, with items fed through a diffing
 * list adapter. onCreateViewHolder inflates the row and binds its two child views, throwing when
 * either is absent. AdjustViewHolder.setItem then fills those views from an AdjustItem. The
 * adapter keeps the selection as a row position and checks it on each bind: the chosen row is
 * drawn in the primary color and every other row in a second color resource.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.collage4.EditorActionHandler
import app.media.FlowProducer
import app.ui.binding.AdjustItemBinding
import base.BaseViewHolder
import base.DiffListAdapter
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import compat.ContextColors
import diff.AdjustDiffCallback
import model.AdjustItem
import views.ViewUtils

class AdjustAdapter : DiffListAdapter<AdjustItem, RecyclerView.ViewHolder>(AdjustDiffCallback()) {

    var listener: ((Int) -> Unit)? = null
    /** The rows; set replaces the list. */
    var items: List<AdjustItem>
        get() = currentList
        set(value) = submitList(value)
    /**
     * Compared with each holder's adapterPosition in setItem, and -1 marks no row as selected.
     * Assigning it rebinds nothing, so rows change color only when they are bound again.
     */
    var selectedPosition = -1

    companion object {
        const val ITEM_TYPE = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_adjust, parent, false)
        // Id of the child view that is looked up; reported when it is missing
        var missingId = R.id.iv_icon
        val icon = ViewUtils.findChildViewById(R.id.iv_icon, view) as ImageView?
        if (icon != null) {
            missingId = R.id.tv_title
            val title = ViewUtils.findChildViewById(R.id.tv_title, view) as TextView?
            if (title != null) {
                return AdjustViewHolder(
                    AdjustItemBinding(
                        view as ConstraintLayout,
                        icon,
                        title
                    )
                )
            }
        }
        // Reached only when a lookup failed, and missingId then names the first absent view. For
        // example, if iv_icon was found but tv_title was not, the message names tv_title.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class AdjustViewHolder(override val binding: AdjustItemBinding) : BaseViewHolder(binding) {

        override fun setItem(data: Any?) {
            item = data as AdjustItem
            val position = adapterPosition
            val selected = position == selectedPosition

            binding.apply {
                // This local named item is the row's Context, not the bound AdjustItem; the lets
                // below only pass it on to ContextColors.
                val item = root.context
                icon.setImageResource(data.iconRes())
                title.setText(data.titleText())

                if (selected) {
                    icon.imageTintList = item.let { ContextColors.getColorStateList(it, R.color.primary) }
                    title.setTextColor(item.let { ContextColors.getColor(it, R.color.primary) })
                } else {
                    icon.imageTintList = item.let { ContextColors.getColorStateList(it, R.color.color_111111_28) }
                    title.setTextColor(item.let { ContextColors.getColor(it, R.color.color_111111_28) })
                }

                root.tap(FlowProducer(this@AdjustAdapter, this@AdjustViewHolder, data, 5))
            }
        }
    }
}
