package favorite

import app.gallery2.DescendingComparator
import banner.BannerTaskRunnable
import com.v1.hdcamera.zoomcamera.procam.ui.favorite.FavoriteReskin2Activity
import dh.GalleryItem
import util.ViewUtils

/** Kinds 0-2 are the favourites' clicks (back, image tab, video tab); 3 receives the item list. */
class FavoriteClickListener(private val activity: FavoriteReskin2Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.updateSelectedType("IMAGE")
            2 -> activity.updateSelectedType("VIDEO")
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<GalleryItem>
                // Newest first, as in the gallery; an empty list shows the no-data panel instead.
                if (list.isNotEmpty()) {
                    ViewUtils.hide(activity.binding.middlePanel)
                    ViewUtils.show(activity.binding.itemList)
                    activity.adapter.submitList(list.sortedWith(DescendingComparator()), BannerTaskRunnable(activity, 9))
                } else {
                    ViewUtils.show(activity.binding.middlePanel)
                    ViewUtils.hide(activity.binding.itemList)
                    activity.adapter.submitList(emptyList())
                }
            }
        }
    }
}
