/*
 * Shows CollageItem images as cards and outlines the one equal to selectedItem. Each bind trims
 * the item's imageUrl and starts loadImage on the card image. It passes two PhotoLoadingAction
 * callbacks that hide the holder's progress bar whether the load succeeds or fails.
 * setSelectedItem stores the choice and calls notifyDataSetChanged, which rebinds every visible
 * row so both the old and the new selection redraw.
 */
package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.model.CollageItem
import app.ui.binding.CollageFullItemBinding
import app.ui.diff.PhotoDiffCallback
import app.util.loadImage
import base.BaseViewHolder
import base.DiffListAdapter
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

class PhotoAdapter :
    DiffListAdapter<CollageItem, PhotoAdapter.PhotoViewHolder>(PhotoDiffCallback()) {

    private companion object {
        const val TYPE_ITEM = 0
    }

    var itemClickListener: ((CollageItem) -> Unit)? = null

    /**
     * The setter is renamed on the JVM because its signature would clash with setSelectedItem
     * below; assigning the property directly changes the value without any rebind.
     */
    @set:JvmName("setSelectedItemValue")
    var selectedItem: CollageItem? = null

    fun setSelectedItem(item: CollageItem?) {
        selectedItem = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = CollageFullItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoViewHolder(binding)
    }

    inner class PhotoViewHolder(override val binding: CollageFullItemBinding) :
        BaseViewHolder(binding) {

        override fun setItem(item: Any?) {
            val collageItem = item as CollageItem
            this.item = collageItem

            val imageView: ImageView = binding.backgroundImage
            val cardView: MaterialCardView = binding.root

            val previewUrl = collageItem.imageUrl.trim()

            imageView.loadImage(
                link = previewUrl,
                onSuccess = PhotoLoadingAction(this, 0),
                onError = PhotoLoadingAction(this, 1)
            )

            // Compared by equals rather than identity; the else branch clears a stroke that a
            // recycled holder may still have.
            if (collageItem == selectedItem) {
                cardView.strokeColor = ContextCompat.getColor(cardView.getContext(), R.color.primary)
                // The width is given in pixels.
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
