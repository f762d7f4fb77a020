/*
 * Two list adapters for the text panel that share one holder built in code. Each row is a padded
 * TextView whose colour shows selection and whose click calls back with the bound item. Both diff
 * by equality only, so any field change replaces the row. FontAdapter also sets the typeface after
 * the shared bind.
 */
package app.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adjust.BottomItem
import app.adjust.ItemClickListener
import app.model.EditItem

/**
 * No layout is inflated, and the padding is in pixels.
 */
private class TextHolder(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {
    fun bind(text: String, selected: Boolean, onClick: () -> Unit) {
        (itemView as TextView).apply {
            this.text = text
            setTextColor(if (selected) Color.BLUE else Color.DKGRAY)
            // Replaces the previous listener at each bind, so a recycled view only reports its
            // current item.
            setOnClickListener { onClick() }
        }
    }
}

/**
 * Equality for both checks, so items that differ in any field are treated as different rows.
 */
private fun <T : Any> diff() = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

/** The text panel's bottom mode menu. */
class ColorAdapter : ListAdapter<BottomItem, RecyclerView.ViewHolder>(diff()) {
    /**
     * Null drops taps.
     */
    var listener: ItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextHolder(parent)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as TextHolder).bind(item.name, item.isSelected) { listener?.onItemClick(item) }
    }
}

/** The text panel's font list. */
class FontAdapter : ListAdapter<EditItem, RecyclerView.ViewHolder>(diff()) {
    abstract class Listener {
        abstract fun onFontSelected(fontModel: EditItem)
    }

    var listener: Listener? = null
    /**
     * Has to be set by the caller for selectPosition to work; while it is null, scrolling does
     * nothing.
     */
    var recyclerView: RecyclerView? = null

    /** Scrolls the list to the selected font. */
    fun selectPosition(position: Int) {
        // Only scrolls; which font is marked selected does not change.
        recyclerView?.scrollToPosition(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextHolder(parent)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The shared bind handles only text, colour and click, so the font's typeface is applied
        // afterwards.
        val item = getItem(position)
        (holder as TextHolder).bind(item.text, item.isSelected) { listener?.onFontSelected(item) }
        (holder.itemView as TextView).typeface = item.typeface
    }
}
