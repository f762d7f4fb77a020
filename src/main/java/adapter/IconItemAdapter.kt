/*
 * Binds icon items into a list where one item shows its selected artwork, and forwards taps to a
 * collage editor handler. onCreateViewHolder inflates item_data_layout, requires the iv_icon view
 * and wraps it in an ImageItemBinding. IconViewHolder.setItem stores the item and picks the
 * drawable by comparing it with selectedItem, which is only read here.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseViewHolder
import base.DiffListAdapter
import app.ui.binding.ImageItemBinding
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import diff.IconDiffCallback
import app.collage4.CollageEditorHandler
import items.IconItem
import views.ViewUtils

class IconItemAdapter : DiffListAdapter<IconItem, BaseViewHolder>(IconDiffCallback()) {

    /**
     * Equality with this decides which drawable each row shows; null leaves every row on its
     * unselected icon.
     */
    var selectedItem: IconItem? = null
    /**
     * Receives the tapped item's unselectedIcon resource id; when null, taps do nothing.
     */
    var listener: CollageEditorHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_layout, parent, false)
        val imageView = ViewUtils.findChildViewById(R.id.iv_icon, view) as ImageView?
        if (imageView == null) {
            val resourceName = view.resources.getResourceName(R.id.iv_icon)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = ImageItemBinding(view as ConstraintLayout, imageView)
        return IconViewHolder(binding)
    }

    inner class IconViewHolder(binding: ImageItemBinding) : BaseViewHolder(binding) {
        val itemBinding = binding

        override fun setItem(item: Any?) {
            // Throws ClassCastException if the list holds anything other than an IconItem.
            val itemData = item as IconItem
            this.item = itemData
            val isSelected = itemData == selectedItem
            itemBinding.apply {
                imageView.setImageResource(if (isSelected) itemData.selectedIcon else itemData.unselectedIcon)
                // Set again on every bind, so the handler always gets the icon of the item this
                // row currently shows.
                root.tap {
                    listener?.invoke(itemData.unselectedIcon)
                }
            }
        }
    }
}
