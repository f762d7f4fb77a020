/*
 * Displays ratio choices as single-image rows, each showing either its selected or its normal
 * icon, and passes a tapped RatioItem to an optional listener. The row layout must contain
 * ivRatio; otherwise creation throws with that child's resource name.
 */
package app.adapters

import app.adjust.ColorEditHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import base.DiffListAdapter
import callbacks.ItemDiffCallback
import com.v1.hdcamera.zoomcamera.procam.R
import databinding.ItemRatioPhotoBackgroundBinding
import models.RatioItem
import views.ViewLookup

class RatioAdapter : DiffListAdapter<RatioItem, BaseViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(8)
    }

    /**
     * Looked up at click time; while it is null, taps are ignored.
     */
    var listener: ColorEditHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ratio_photo_background, parent, false)
        val ivRatio = ViewLookup.findChildViewById(R.id.ivRatio, view) as ImageView?
        if (ivRatio == null) {
            val resourceName = view.resources.getResourceName(R.id.ivRatio)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = ItemRatioPhotoBackgroundBinding(view as ConstraintLayout, ivRatio)
        return RatioViewHolder(binding)
    }

    inner class RatioViewHolder(
        binding: ItemRatioPhotoBackgroundBinding
    ) : BaseViewHolder(binding) {
        override fun setItem(o: Any?) {
            val h = o as RatioItem
            this.item = h

            val binding = binding

            if (binding is ItemRatioPhotoBackgroundBinding) {
                with(binding) {
                    // Only the icon marks selection. The adapter never changes selected flags
                    // itself, so a new selection shows only after the items are bound again with
                    // updated values.
                    if (h.selected) ivRatio.setImageResource(h.selectedIcon)
                    else ivRatio.setImageResource(h.icon)
                    // The click handler is replaced on each bind, so it captures the item this row
                    // holds now.
                    root.setOnClickListener {
                        listener?.invoke(h)
                    }
                }
            }
        }
    }


}
