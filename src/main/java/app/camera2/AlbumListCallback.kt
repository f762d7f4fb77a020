/*
 * Runs one of three reactions on the photo screen, chosen by an integer fixed at construction.
 * Action 0 closes the activity, action 1 takes a list of gallery items and refreshes the album
 * thumbnail in the zoom bar, and any other action swaps the grid panel for the photo-edit panel.
 * The untyped value is cast to what the branch expects, so callers must pass a View for 0 and
 * others and a List of GalleryItem for 1.
 */
package app.camera2

import android.view.View
import callbacks.Action1
import com.bumptech.glide.Glide
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import extensions.hide
import extensions.show
import media.GalleryItem

class AlbumListCallback(val activity: CameraActivityReskin2,val action:Int): Action1 {
    override fun invoke(value: Any?): Any? {
        when (action){
            0->{
                val v = value as View
                activity.finish()
            }
            1->{
                val items = value as List<GalleryItem>
                activity.collageItems = items.toMutableList()
                val zoomBar = activity.binding.zoomBar
                val card = zoomBar.card
                val thumbnail = zoomBar.thumbnail
                // The card's border is 1 when there is a thumbnail to frame and 0 for an empty
                // list.
                card.strokeWidth = if (items.isNotEmpty()) 1 else 0
                if (items.isNotEmpty()) {
                    val firstItem = items.first()
                    val request = Glide.with(thumbnail.context)
                        .asBitmap()
                        .load(firstItem.uri)
                        .override(50,50)
                        .fitCenter()
                    request.into(PhotoEditLogoAction(zoomBar,0))
                } else {
                    // Show empty icon if no items
                    thumbnail.setImageResource(R.drawable.ic_album_v)
                }
            }
            else->{
                val p = value as View
                activity.resetCardColors()
                activity.binding.gridView.root.hide()
                activity.binding.photoEdit.root.show()
            }
        }
        return Unit
    }
}
