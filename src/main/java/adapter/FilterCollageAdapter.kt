/*
 * Shows filter previews as cards, each rendering one demo image through the item's effect.
 * onCreateViewHolder binds five child views and throws naming the first one missing.
 * FilterViewHolder.setItem builds a FilterPipeline, queues the effect on its renderer, renders and
 * shows the bitmap, then marks the card when the item matches selectedItem. Selection lives in the
 * adapter, and setSelectedItem rebinds every row so the mark moves.
 */
package adapter

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.l1
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterItemBinding
import base.BaseViewHolder
import base.DiffListAdapter
import callbacks.Action1
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import compat.ContextColors
import diff.FilterDiffCallback
import filtering.FilterPipeline
import model.FilterItem
import tasks.FilterListener
import views.ViewUtils

class FilterCollageAdapter : DiffListAdapter<FilterItem, RecyclerView.ViewHolder>(FilterDiffCallback()) {

    /**
     * The setter gets its own JVM name because the generated setSelectedItem(FilterItem?) would
     * otherwise clash with the explicit function of the same signature below.
     */
    @set:JvmName("assignSelectedItem")
    var selectedItem: FilterItem? = null

    var listener: ((Any?) -> Any?)? = null
    // the listener under the name androidx.lifecycle.l1 reads
    val onItemClick get() = listener

    companion object {
        const val ITEM_TYPE = 0
    }

    /**
     * Unlike assigning selectedItem, this calls notifyDataSetChanged, so every visible row rebinds
     * and re-runs its full filter render.
     */
    fun setSelectedItem(item: FilterItem?) {
        selectedItem = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_filter_collage, parent, false)
        // Id of the child view that is looked up; reported when it is missing
        var missingId = R.id.cv_image
        if ((ViewUtils.findChildViewById(R.id.cv_image, view) as CardView?) != null) {
            missingId = R.id.iv_filter
            val filter = ViewUtils.findChildViewById(R.id.iv_filter, view) as ImageView?
            if (filter != null) {
                missingId = R.id.iv_selected
                val selectedIcon = ViewUtils.findChildViewById(R.id.iv_selected, view) as ImageView?
                if (selectedIcon != null) {
                    missingId = R.id.overlaySolidColor
                    val overlay: View? = ViewUtils.findChildViewById(R.id.overlaySolidColor, view)
                    if (overlay != null) {
                        // The inflated root itself must be a MaterialCardView, or this cast
                        // throws; the cv_image check above only tests that a CardView child
                        // exists.
                        val card = view as MaterialCardView
                        missingId = R.id.tv_filter
                        val title = ViewUtils.findChildViewById(R.id.tv_filter, view) as TextView?
                        if (title != null) {
                            return FilterViewHolder(
                                FilterItemBinding(
                                    card,
                                    filter,
                                    selectedIcon,
                                    overlay,
                                    title
                                )
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class FilterViewHolder(override val binding: FilterItemBinding) : BaseViewHolder(binding) {

        override fun setItem(data: Any?) {
            item = data as FilterItem

            binding.apply {
                // A new pipeline is built on every bind, and the renderer and the pipeline are
                // both given the same demo bitmap before rendering.
                val filterPipeline = FilterPipeline(root.context)

                // The cast requires img_filter_demo to resolve to a BitmapDrawable; any other
                // drawable type throws here.
                val demo = (ContextColors.getDrawable(root.context, R.drawable.img_filter_demo) as BitmapDrawable).bitmap

                val renderer = filterPipeline.renderer
                renderer.setBitmap(demo)
                filterPipeline.bitmap = demo
                val effect = data.effect()
                filterPipeline.effect = effect
                // Queue the effect change on the renderer before rendering
                renderer.pendingTasks.add(FilterListener(renderer, false, effect, 8))

                val filteredBitmap = filterPipeline.render()
                filter.setImageBitmap(filteredBitmap)

                val event = data.name()
                val selectedObj = selectedItem
                // A row counts as selected only when both its name and its id match selectedItem.
                // An item with the same id but another name falls through to false.
                val isSelected = when {
                    event == selectedObj?.name() && data.id() == selectedObj?.id() -> true
                    data.id() != selectedObj?.id() -> false
                    else -> false
                }
                // The check mark and the overlay both follow isSelected, so each bind hides them
                // again on reused rows.
                selectedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE

                title.setText(data.name())

                overlay.visibility = if (isSelected) View.VISIBLE else View.GONE

                root.tap(l1(25, this@FilterCollageAdapter, data))
            }
        }
    }
}
