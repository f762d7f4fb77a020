/*
 * Shows CategoryItem entries as selectable tabs, with list diffing left to the DiffListAdapter
 * base and FilterDiffCallback. TextViewHolder.setItem sets each row's title, tap handling and
 * selected look. The highlight follows each item's own isSelected flag, so moving it means
 * submitting items whose flags have changed. Taps only report the item to itemClickListener.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import app.model.CategoryItem
import app.ui.binding.CategoryItemBinding
import app.ui.diff.FilterDiffCallback
import app.view.hide
import app.view.show
import base.BaseViewHolder
import base.DiffListAdapter
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

class FilterAdapter : DiffListAdapter<CategoryItem, FilterAdapter.TextViewHolder>(FilterDiffCallback()) {
    private companion object {
        const val TYPE_ITEM = 0
    }

    /**
     * Read when a tap happens, not when the row is bound, so a listener set later still reaches
     * rows already on screen; null makes taps do nothing.
     */
    var itemClickListener: ((CategoryItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterAdapter.TextViewHolder {
        val itemBinding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextViewHolder(itemBinding)
    }

    inner class TextViewHolder(override val binding: CategoryItemBinding) : BaseViewHolder(binding) {
        override fun setItem(item: Any?) {
            val category = item as CategoryItem
            this.item = category
            val titleView = binding.titleView
            val lineView = binding.lineView
            titleView.text = category.title
            binding.root.tap {
                itemClickListener?.invoke(category)
            }
            val context = binding.root.context
            val color = if (category.isSelected) {
                context.getColor(R.color.primary)
            } else {
                context.getColor(R.color.color_111111_28)
            }
            titleView.setTextColor(color)
            // Both branches are needed because holders are recycled and may still show the
            // underline of a previously selected category.
            if (category.isSelected) {
                lineView.show()
            } else {
                lineView.hide()
            }
        }
    }
}
