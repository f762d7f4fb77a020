/*
 * Shows a list of category strings as selectable chips and reports each tap by category name. Rows
 * are inflated from item_filter_category, checked for the tvCategory view and wrapped in a
 * CaptionBinding. Binding colours a row by comparing its string with selectedCategory. The adapter
 * only reads selectedCategory, so whoever sets it must also have rows rebound for the highlight to
 * move.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CaptionBinding
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import compat.ContextColors
import views.ViewUtils

class CategoryFilterAdapter(val onCategoryClick: (String) -> Unit) : ListAdapter<String, CategoryFilterAdapter.CategoryViewHolder>(CategoryDiffCallback()) {

    /**
     * Compared by string equality with each bound row; null matches no row, so nothing is
     * highlighted.
     */
    var selectedCategory: String? = null

    inner class CategoryViewHolder(val binding: CaptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_category, parent, false)
        /**
         * The lookup is cast as nullable, so a layout without tvCategory fails below with a
         * message naming the id.
         */
        val tvCategory = ViewUtils.findChildViewById(R.id.tvCategory, view) as TextView?
        if (tvCategory == null) {
            val resourceName = view.resources.getResourceName(R.id.tvCategory)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        /**
         * The cast requires the layout's root to be a ConstraintLayout; any other root throws
         * ClassCastException.
         */
        val binding = CaptionBinding(view as ConstraintLayout, tvCategory)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        with(holder.binding) {
            tv.text = category
            val isSelected = category == selectedCategory

            tv.setTextColor(ContextColors.getColor(root.context, if (isSelected) R.color.primary else R.color.black))
            tv.setBackgroundResource(if (isSelected) R.drawable.bg_border_4 else R.drawable.bg_border_black7_4)

            // A new listener is set on every bind, so a recycled row reports the category it
            // currently shows.
            root.tap { onCategoryClick(category) }
        }
    }

    /**
     * Strings are their own identity, so a renamed category diffs as a removal plus an insertion,
     * and a selection change alone produces no diff.
     */
    class CategoryDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(old: String, new: String) = old == new
        override fun areContentsTheSame(old: String, new: String) = old == new
    }
}
