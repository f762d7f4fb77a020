/*
 * Two generic picker adapters built on DiffListAdapter and BaseViewHolder. Callers pass lambdas
 * for the title, the selection test or the image URL, so one class can serve several item types.
 * Binding happens in an anonymous holder's setItem, which casts the bound value to T. Taps go to
 * listener, which is also reachable as onItemClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.CategoryItemBinding
import app.ui.binding.DataFrameCollageFullItemBinding
import app.ui.binding.DataFrameCollageItemBinding
import base.BaseViewHolder
import base.DiffListAdapter
import com.bumptech.glide.Glide
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

/**
 * Uses equality for both identity and content, so an item changed in any field counts as a removal
 * plus an insertion rather than an update.
 */
private class SameItem<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

/** Category tabs (stickers, backgrounds): the title, coloured and underlined when selected. */
open class TabAdapter<T : Any>(private val title: (T) -> String, private val isSelected: (T) -> Boolean) :
    DiffListAdapter<T, BaseViewHolder>(SameItem()) {
    var listener: ((T) -> Any?)? = null
    /**
     * Delegates to listener, so setting either name sets the same callback.
     */
    var onItemClick by ::listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        object : BaseViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent)) {
            override fun setItem(item: Any?) {
                super.setItem(item)
                @Suppress("UNCHECKED_CAST") val t = item as T
                val b = binding as CategoryItemBinding
                b.titleView.text = title(t)
                // Selection comes from the caller's predicate, evaluated only at bind; a tab does
                // not redraw by itself when that answer changes.
                val selected = isSelected(t)
                b.titleView.setTextColor(ContextCompat.getColor(b.root.context, if (selected) R.color.primary else R.color.color_111111_28))
                b.lineView.visibility = if (selected) android.view.View.VISIBLE else android.view.View.INVISIBLE
                // The tap only reports the item; the selection shown changes only on a later
                // rebind.
                b.root.tap { listener?.invoke(t) }
            }
        }
}

/** Image items (stickers, backgrounds) loaded from their URL; [full] uses the large card. The selected one is outlined. */
open class ImageItemAdapter<T : Any>(private val url: (T) -> String, private val full: Boolean) :
    DiffListAdapter<T, BaseViewHolder>(SameItem()) {
    /**
     * Null means taps are ignored.
     */
    var listener: ((T) -> Any?)? = null
    var onItemClick by ::listener
    /**
     * Gives the property setter a different JVM name so it does not clash with the setSelectedItem
     * function below.
     */
    @set:JvmName("setSelectedItemValue")
    var selectedItem: T? = null
        set(value) {
            field = value
            // Rebinds every row, so the old item's outline clears and the new one's appears; null
            // clears every outline.
            notifyDataSetChanged()
        }

    /**
     * This and setSelectedItem are two names for the same assignment.
     */
    fun selectItem(item: T?) { selectedItem = item }
    fun setSelectedItem(item: T?) { selectedItem = item }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // full picks the large card layout; both bindings expose backgroundImage and loadingBar.
        val binding = if (full) DataFrameCollageFullItemBinding.inflate(inflater, parent) else DataFrameCollageItemBinding.inflate(inflater, parent)
        return object : BaseViewHolder(binding) {
            override fun setItem(item: Any?) {
                super.setItem(item)
                @Suppress("UNCHECKED_CAST") val t = item as T
                val card = binding.root as com.google.android.material.card.MaterialCardView
                // The image and spinner views are taken from whichever binding was inflated.
                val image = (binding as? DataFrameCollageItemBinding)?.backgroundImage ?: (binding as DataFrameCollageFullItemBinding).backgroundImage
                val loading = (binding as? DataFrameCollageItemBinding)?.loadingBar ?: (binding as DataFrameCollageFullItemBinding).loadingBar
                // The spinner is hidden at bind time and is not shown during the image load.
                loading.visibility = android.view.View.GONE
                Glide.with(image).load(url(t)).into(image)
                // Matching is by equality, so any item equal to selectedItem is outlined; a stroke
                // colour of 0 and width of 0 mean no outline.
                card.strokeColor = if (t == selectedItem) ContextCompat.getColor(card.context, R.color.primary) else 0
                card.strokeWidth = if (t == selectedItem) 2 else 0
                card.tap { listener?.invoke(t) }
            }
        }
    }
}
