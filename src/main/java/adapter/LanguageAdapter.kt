/*
 * Binds each LanguageEvent row from its own fields: flag, name, an indent for variant rows, a
 * background and a state icon chosen by row type and selection. The adapter keeps no selection of
 * its own. A tap only reports the row, and rows change only when a new list is submitted.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.DiffCallback
import com.v1.hdcamera.zoomcamera.procam.R
import language.LanguageEvent

/** Rows of the language start list (compared by DiffCallback kind 4); a tap hands the row's event to [onItemClick]. */
@Suppress("UNCHECKED_CAST")
class LanguageAdapter :
    ListAdapter<LanguageEvent, LanguageAdapter.ViewHolder>(DiffCallback(4) as DiffUtil.ItemCallback<LanguageEvent>) {
    /**
     * Null means taps are ignored.
     */
    var onItemClick: ((LanguageEvent) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.requireViewById<ImageView>(R.id.iv_flag)
        val name: TextView = view.requireViewById<TextView>(R.id.tv_name)
        val state: ImageView = view.requireViewById<ImageView>(R.id.iv_state)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.flag.setImageResource(item.flagRes)
        holder.name.text = item.name
        // Variant rows are indented under their language.
        holder.itemView.setPaddingRelative(if (item is LanguageEvent.SelectVariant) 48 else 0, 0, 0, 0)
        holder.itemView.setBackgroundResource(
            if (item.selected) R.color.language_row_selected else R.color.language_row
        )
        holder.state.setImageResource(
            when {
                // Expandable rows show an up or down arrow for their expanded state instead of a
                // checkbox, whatever their selection.
                item is LanguageEvent.ToggleExpand ->
                    if (item.expanded) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float
                // All other rows show a checked or empty box according to their selected flag.
                item.selected -> android.R.drawable.checkbox_on_background
                else -> android.R.drawable.checkbox_off_background
            }
        )
        holder.itemView.setOnClickListener {
            // Reads the position at click time rather than bind time, so a row moved by a later
            // diff reports its current item; NO_POSITION, seen while a row is being removed, is
            // skipped.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(getItem(pos))
        }
    }
}
