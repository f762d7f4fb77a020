/*
 * Shows grid categories as coloured cards with a localised label and reports card taps through
 * onClick. onCreateViewHolder inflates item_grid and checks for the card and its text view before
 * building a GridItemBinding. The holder sets the label from textRes and picks color_main or
 * black_30 from the item's isSelected flag. Taps go through a ClickAction of kind 0, which calls
 * back into this adapter's onClick with the bound item.
 */
package category

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseViewHolder
import base.DiffListAdapter
import app.ui.binding.GridItemBinding
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import app.media.DiffCallback
import grid.GridItem
import views.ViewUtils

class CategoryGridAdapter: DiffListAdapter<GridItem, BaseViewHolder>(DIFF_CALLBACK) {

    /**
     * Read at tap time, not bind time, so replacing it also affects rows already shown; when null,
     * taps are ignored.
     */
    var onClick: ((GridItem) -> Unit?)? = null

    companion object {
        /**
         * Created once in the companion object and shared by every instance of this adapter.
         */
        val DIFF_CALLBACK = DiffCallback(15)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grid, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.cvCategoryFilter
        val cvCategoryFilter = ViewUtils.findChildViewById(R.id.cvCategoryFilter, view) as MaterialCardView?
        if (cvCategoryFilter != null) {
            // Advanced before each lookup, so the message names the first absent view: with the
            // card present but no text view, it reports tvFilterCategory.
            missingId = R.id.tvFilterCategory
            val tvFilterCategory = ViewUtils.findChildViewById(R.id.tvFilterCategory, view) as TextView?
            if (tvFilterCategory != null) {
                val layout = view as ConstraintLayout
                val binding = GridItemBinding(layout, cvCategoryFilter, tvFilterCategory)
                return CategoryGridViewHolder(binding)
            }
        }
        // Reached only when a lookup returned null, because a complete pair returns early above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    inner class CategoryGridViewHolder(binding: GridItemBinding) : BaseViewHolder(binding) {
        override fun setItem(newItem: Any?) {
            val itemData = newItem as GridItem
            item = itemData
            (binding as GridItemBinding).run {
                tvFilterCategory.text = root.context.getText(itemData.textRes)
                if (itemData.isSelected) {
                    cvCategoryFilter.setCardBackgroundColor(root.context.getColor(R.color.color_main))
                } else {
                    cvCategoryFilter.setCardBackgroundColor(root.context.getColor(R.color.black_30))
                }
                // The listener sits on the card, so taps elsewhere in the row are not reported.
                cvCategoryFilter.tap(ClickAction(0, this@CategoryGridAdapter, itemData))
            }
        }
    }
}
