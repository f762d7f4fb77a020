/*
 * Shows ratio options as an icon with a label, tinting the selected one with primary and the rest
 * with color_111111_28. The holder sets icon and text, then compares the item with selectedItem to
 * pick one colour for both views. A tap stores the item as selectedItem and then calls
 * onItemClick; rows already on screen keep their colours until they are bound again.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseViewHolder
import base.DiffListAdapter
import app.ui.binding.CropItemBinding
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import androidx.core.content.ContextCompat as ContextColors
import diff.ImageTextDiffCallback
import items.RatioItem

class ImageTextAdapter : DiffListAdapter<RatioItem, BaseViewHolder>(ImageTextDiffCallback()) {

    /**
     * Written by row taps and compared by equality during binding; null highlights no row.
     */
    var selectedItem: RatioItem? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = CropItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ImageTextViewHolder(binding)
    }

    inner class ImageTextViewHolder(binding: CropItemBinding) : BaseViewHolder(binding) {
        val itemBinding = binding

        override fun setItem(item: Any?) {
            val itemData = item as RatioItem
            this.item = itemData
            val root: View = itemBinding.root
            itemBinding.apply {
                imageView.setImageResource(itemData.icon)
                ratioText.text = itemData.label
                if (itemData == selectedItem) {
                    // The tint and text colour are replaced on every bind, so a recycled row never
                    // keeps the previous row's colours.
                    imageView.imageTintList = (ContextColors.getColorStateList(root.context, R.color.primary))
                    ratioText.setTextColor(ContextColors.getColor(root.context, R.color.primary))
                } else {
                    imageView.imageTintList = (ContextColors.getColorStateList(root.context, R.color.color_111111_28
                    ))
                    ratioText.setTextColor(ContextColors.getColor(root.context, R.color.color_111111_28))
                }
                root.tap {
                    // Assigned before the callback runs, so a handler that refreshes the list
                    // already sees the new selection.
                    selectedItem = itemData
                    onItemClick?.invoke(itemData)
                }
            }
        }
    }

    /**
     * When null, a tap only updates selectedItem.
     */
    var onItemClick: ((RatioItem) -> Unit)? = null
}
