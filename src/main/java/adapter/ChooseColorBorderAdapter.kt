/*
 * Each swatch is a plain View whose oval GradientDrawable background is rebuilt at every bind. The
 * selection lives in the adapter as currentColor plus a colorChosen flag rather than in the items.
 * Setting currentColor from outside rebinds the whole list, and a tap goes through that same
 * setter before the listener hears of it.
 */
package adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.DiffListAdapter
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import diff.ListDiffCallback
import model.ColorItem

/** Colour swatches of the collage background panel; a selected one, or the one equal to [currentColor] (-1: none), is outlined. */
class ChooseColorBorderAdapter : DiffListAdapter<ColorItem, RecyclerView.ViewHolder>(ListDiffCallback()) {
    /**
     * Null means taps only move the outline.
     */
    var listener: ((ColorItem) -> Unit)? = null
    private var colorChosen = false
    /**
     * Setting -1 turns colour matching off; any other value turns it on. Each set rebinds every
     * row.
     */
    var currentColor = -1
        set(value) {
            field = value
            colorChosen = value != -1
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 40 dp in pixels; e.g. density 2.0 gives 80 px squares with a 16 px end margin.
        val size = (40 * parent.resources.displayMetrics.density).toInt()
        val view = View(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = size / 5 } }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        // An item flagged selected stays outlined even after another colour is tapped.
        val marked = item.selected || (colorChosen && item.value == currentColor)
        holder.itemView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(item.value)
            setStroke(if (marked) 6 else 1, if (marked) Color.parseColor("#5A60E0") else Color.LTGRAY)
        }
        holder.itemView.tap {
            // Goes through the setter, which rebinds every row so the old outline clears and the
            // tapped swatch gains the thick one.
            currentColor = item.value
            colorChosen = true
            listener?.invoke(item)
        }
    }
}
