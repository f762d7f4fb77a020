/*
 * Adapter that shows GalleryItem thumbnails, with list diffing delegated to DiffListAdapter
 * through DiffCallback(2). onCreateViewHolder inflates item_home and checks its three child views
 * into an ItemHomeBinding; ItemViewHolder.setItem then loads the image, hides the progress bar
 * through HideProgressAction, routes taps to listener and toggles the video badge.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.data.GalleryItem
import app.media.DiffCallback
import app.util.ImageLoader
import app.util.view.findChildViewById
import app.util.view.hide
import app.util.view.show
import base.BaseViewHolder
import base.DiffListAdapter
import com.v1.hdcamera.zoomcamera.procam.R
import app.ui.binding.ItemHomeBinding
import com.v1.hdcamera.zoomcamera.procam.utils.tap

class HomeItemAdapter : DiffListAdapter<GalleryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read at tap time, so it may be set after binding; while it is null, taps do nothing.
     */
    var listener: CollageType? = null

    companion object {

        val DIFF_CALLBACK = DiffCallback(2)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home, parent, false)
        val ivImage = findChildViewById<AppCompatImageView>(R.id.ivImage, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivImage))
        val ivVideo = findChildViewById<AppCompatImageView>(R.id.ivVideo, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivVideo))
        val loadingProgress = findChildViewById<ProgressBar>(R.id.loadingProgress, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loadingProgress))
        val root = view as ConstraintLayout
        return ItemViewHolder(ItemHomeBinding(root, ivImage, ivVideo, loadingProgress))
    }

    inner class ItemViewHolder(binding: ItemHomeBinding) : BaseViewHolder(binding) {

        override fun setItem(item: Any?) {

            val data = item as GalleryItem
            this.item = data
            (binding as ItemHomeBinding).run {
                // Both callbacks hide the progress bar, so the spinner goes away whichever one
                // ImageLoader invokes.
                ImageLoader.loadImage(
                    ivImage,
                    data.imageUrl,
                    HideProgressAction(this@ItemViewHolder, 0),
                    HideProgressAction(this@ItemViewHolder, 1)
                )
                // bindingAdapterPosition is read when tapped, not when bound, so it follows later
                // moves; it is NO_POSITION (-1) once the holder is no longer bound.
                root.tap { listener?.invoke(data, bindingAdapterPosition) }
                // Case-sensitive match: any other type, such as "video", hides the badge. Both
                // branches are needed because recycled holders keep the previous item's
                // visibility.
                if (data.type == "VIDEO") {
                    ivVideo.show()
                } else {
                    ivVideo.hide()
                }
            }
        }
    }
}
