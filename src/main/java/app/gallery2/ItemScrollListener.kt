package app.gallery2

import androidx.recyclerview.widget.RecyclerView
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity
import util.ViewUtils

/** When the pager settles: the date line, favourite icon and edit button follow the item shown. */
class ItemScrollListener(private val activity: ItemViewPhotoDetailReskin2Activity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val item = activity.getCurrentItem() ?: return
        activity.updateDateText()
        activity.updateFavoriteIcon(item.isFavorite)
        // Videos cannot be edited.
        if (item.type == "VIDEO") ViewUtils.hide(activity.binding.editButton) else ViewUtils.show(activity.binding.editButton)
    }
}
