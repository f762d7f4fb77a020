/*
 * Lists CollageItem thumbnails in cards built from CollageItemBinding and outlines the one equal
 * to the stored selection. On each bind the holder trims the item's link and loads it into the
 * card image. ThumbnailLoadingAction callbacks hide the progress bar once Glide reports either
 * result. Taps pass the bound item to itemClickListener.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.model.CollageItem
import app.ui.binding.CollageItemBinding
import app.ui.diff.ThumbnailDiffCallback
import app.util.loadImage
import base.BaseViewHolder
import base.DiffListAdapter
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

class ThumbnailAdapter :
    DiffListAdapter<CollageItem, ThumbnailAdapter.ThumbnailViewHolder>(ThumbnailDiffCallback()) {

    private companion object {
        const val TYPE_ITEM = 0
    }

    var itemClickListener: ((CollageItem) -> Unit)? = null

    /**
     * Private here, so setSelectedItem is the only way to change it, and every change triggers a
     * full rebind of the visible rows.
     */
    private var selectedItem: CollageItem? = null

    fun setSelectedItem(item: CollageItem?) {
        selectedItem = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val binding = CollageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ThumbnailViewHolder(binding)
    }

    inner class ThumbnailViewHolder(override val binding: CollageItemBinding) :
        BaseViewHolder(binding) {

        override fun setItem(item: Any?) {
            val collageItem = item as CollageItem
            this.item = collageItem

            val imageView: ImageView = binding.backgroundImage
            val cardView: MaterialCardView = binding.root

            val previewUrl = collageItem.imageUrl.trim()

            imageView.loadImage(
                link = previewUrl,
                onSuccess = ThumbnailLoadingAction(this, 0),
                onError = ThumbnailLoadingAction(this, 1)
            )

            // Equality check, not identity, so an equal CollageItem from a newly submitted list
            // still shows as selected. The else branch matters because recycled cards keep their
            // last stroke.
            if (collageItem == selectedItem) {
                cardView.strokeColor = ContextCompat.getColor(cardView.getContext(), R.color.primary)
                cardView.setStrokeWidth(2)
            } else {
                cardView.strokeColor = 0
                cardView.setStrokeWidth(0)
            }

            cardView.tap {
                itemClickListener?.invoke(collageItem)
            }
        }
    }
}
