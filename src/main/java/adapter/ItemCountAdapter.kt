/*
 * Lists count options, each showing its count as text beside an icon, and reports taps. Selection
 * comes from each CountItem's own selected flag, which picks the icon drawable and colours text
 * and tint primary or color_111111. The adapter never changes that flag, so a selection change
 * shows only once items carrying the new flag are bound.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseViewHolder
import base.DiffListAdapter
import app.ui.binding.CropItemBinding
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import compat.ContextColors
import diff.ItemCountDiffCallback
import items.CountItem

class ItemCountAdapter() : DiffListAdapter<CountItem, BaseViewHolder>(ItemCountDiffCallback()) {

    /**
     * Gets the tapped CountItem as bound; when null, rows ignore taps.
     */
    var onItemClick: ((CountItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = CropItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ItemCountViewHolder(binding)
    }

    inner class ItemCountViewHolder(binding: CropItemBinding) : BaseViewHolder(binding) {
        val itemBinding = binding

        override fun setItem(item: Any?) {
           val itemData = item as CountItem
           this.item = itemData
           val isSelected = itemData.selected
           val iconRes = if (isSelected) itemData.selectedIcon else itemData.unselectedIcon
            // The text view's context serves every colour lookup in this bind.
            val context = itemBinding.ratioText.context

            itemBinding.apply {
                imageView.setImageResource(iconRes)
                // The Int count is shown as plain digits, for example 3 becomes "3".
                ratioText.text = itemData.count.toString()

                ratioText.setTextColor(
                    if (isSelected) ContextColors.getColor(context, R.color.primary) else ContextColors.getColor(context, R.color.color_111111)
                )
                // The tint is set in both branches, so a recycled row never keeps the previous
                // row's colour.
                if(isSelected){
                    imageView.imageTintList =  ContextColors.getColorStateList(context, R.color.primary)
                }
                else{
                    imageView.imageTintList =  ContextColors.getColorStateList(context, R.color.color_111111)
                }

                root.tap { onItemClick?.invoke(itemData) }
            }
       }
    }
}
