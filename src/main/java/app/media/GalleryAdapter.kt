/*
 * Shows gallery items as cards in a RecyclerView. onCreateViewHolder inflates item_gallery and
 * builds the binding from each child view, failing with the missing view's resource name. The view
 * holder loads the image, toggles the favorite and video markers, and forwards card taps to
 * clickListener. List updates are diffed with DiffCallback type 1, which matches GalleryItems by
 * id and redraws them when equals differs.
 */
package app.media

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

import base.BaseViewHolder
import base.DiffListAdapter
import app.gallery.GalleryItem
import app.util.ImageLoader
import app.ui.binding.ItemGalleryBinding
import app.util.findChildViewById
import app.util.hide
import app.util.show

class GalleryAdapter : DiffListAdapter<Any, GalleryAdapter.GalleryViewHolder>(DIFF_CALLBACK) {
    /**
     * Receives the tapped item and its adapter position. It is read at tap time, so it can be
     * assigned after binding, and when it is null taps do nothing. The listener's return value is
     * ignored.
     */
    var clickListener: ((GalleryItem, Int) -> Any?)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
        // Each lookup records its id so a missing view can be named in the error.
        var missingId = R.id.cvItemView
        val cvItemView = findChildViewById(R.id.cvItemView, view) as CardView?
        if (cvItemView != null) {
            missingId = R.id.ivFavorite
            val ivFavorite = findChildViewById(R.id.ivFavorite, view) as AppCompatImageView?
            if (ivFavorite != null) {
                missingId = R.id.ivImage
                val ivImage = findChildViewById(R.id.ivImage, view) as AppCompatImageView?
                if (ivImage != null) {
                    missingId = R.id.ivVideo
                    val ivVideo = findChildViewById(R.id.ivVideo, view) as AppCompatImageView?
                    if (ivVideo != null) {
                        missingId = R.id.loadingProgress
                        val loadingProgress = findChildViewById(R.id.loadingProgress, view) as ProgressBar?
                        if (loadingProgress != null) {
                            val root = view as ConstraintLayout
                            val binding = ItemGalleryBinding(root, cvItemView, ivFavorite, ivImage, ivVideo, loadingProgress)
                            return GalleryViewHolder(binding)
                        }
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    inner class GalleryViewHolder(binding: ItemGalleryBinding) : BaseViewHolder(binding) {
        override fun setItem(data: Any?) {
            // Stores the item on the holder. Data that is not a GalleryItem throws
            // ClassCastException.
            this.item = data as GalleryItem
            val itemBinding = (this.binding as ItemGalleryBinding)
            val imageView = itemBinding.ivImage
            val videoIcon = itemBinding.ivVideo
            val favoriteIcon = itemBinding.ivFavorite

            // Both callbacks handed to ImageLoader hide the progress bar, so the spinner goes away
            // whichever one ImageLoader invokes.
            ImageLoader.loadImage(imageView, data.path, { itemBinding.loadingProgress.hide() }, { itemBinding.loadingProgress.hide() })

            itemBinding.cvItemView.tap {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // reflects moves made since binding.
                clickListener?.invoke(data, bindingAdapterPosition)
            }

            // Both branches are needed because holders are reused, and a marker left visible from
            // a previous item would otherwise stay on.
            if (data.isFavorite) {
                favoriteIcon.show()
            } else {
                favoriteIcon.hide()
            }

            // Only the exact string "VIDEO" shows the video marker. Any other type value,
            // including a different case, hides it.
            if (data.type == "VIDEO") {
                videoIcon.show()
            } else {
                videoIcon.hide()
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = DiffCallback(1)
    }
}
