/*
 * A shared base handles inflation, diffing and taps, and each subclass only fills its row's views.
 * The base is given the layout and an identity test, while content changes are judged by equality.
 * Selection lives in each item's isSelected flag, so marks move only when a new list arrives.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import model.EffectItem
import model.FilterCategory
import model.FilterOption

/** The camera's lists: a tap reports the item to [onItemClick]; the screen re-submits the selection. */
abstract class CameraListAdapter<T : Any>(private val layout: Int, same: (T, T) -> Boolean) :
    ListAdapter<T, CameraListAdapter.Holder>(object : DiffUtil.ItemCallback<T>() {
        /**
         * Identity comes from the subclass's test: the id for categories and collage layouts, the
         * name for presets.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = same(oldItem, newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {
    // No-op by default, so taps before a listener is set do nothing.
    var onItemClick: (T) -> Unit = {}

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        bind(holder.itemView, item)
        /**
         * Captures the item bound at this position, so the reported item is the one shown.
         */
        holder.itemView.tap { _: View -> onItemClick(item) }
    }

    abstract fun bind(view: View, item: T)

    // Resolves the colour from the row view's own context.
    protected fun selectedColor(view: View, selected: Boolean) =
        view.context.getColor(if (selected) R.color.color_second else R.color.white)
}

/** Filter category tabs. */
class EffectAdapter : CameraListAdapter<FilterCategory>(R.layout.item_camera_text, { a, b -> a.id == b.id }) {
    override fun bind(view: View, item: FilterCategory) {
        // Only the name's colour shows selection; this layout has no indicator view.
        view.requireViewById<TextView>(R.id.tvName).apply { text = item.name; setTextColor(selectedColor(view, item.isSelected)) }
    }
}

/** Presets of the selected category. */
class PresetAdapter : CameraListAdapter<FilterOption>(R.layout.item_camera_icon, { a, b -> a.name == b.name }) {
    override fun bind(view: View, item: FilterOption) {
        view.requireViewById<ImageView>(R.id.ivIcon).setImageResource(item.drawable)
        // INVISIBLE rather than GONE keeps each cell's size the same whether or not it is
        // selected.
        view.requireViewById<View>(R.id.vSelected).visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
    }
}

/** Collage layouts. */
class ModeAdapter : CameraListAdapter<EffectItem>(R.layout.item_camera_icon, { a, b -> a.id == b.id }) {
    override fun bind(view: View, item: EffectItem) {
        view.requireViewById<ImageView>(R.id.ivIcon).setImageResource(item.icon)
        // Same marker rule as the presets, on the same icon layout.
        view.requireViewById<View>(R.id.vSelected).visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
    }
}
