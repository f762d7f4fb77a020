/*
 * Holds the inflater function that builds the single-item detail screen's PhotoDetailBinding,
 * failing early when a view is missing.
 */
package app.gallery2

import android.view.LayoutInflater
import android.view.View
import app.ui.binding.PhotoDetailBinding
import com.v1.hdcamera.zoomcamera.procam.R

/** Builds the single-item detail screen's binding. */
object PhotoDetailState {
    /**
     * Inflates without a parent. find throws a NullPointerException naming the missing view's
     * resource, and the root cast fails if the layout root is not a ConstraintLayout. The views
     * must be passed in the order of PhotoDetailBinding's constructor.
     */
    @JvmField
    val INFLATER: (LayoutInflater) -> PhotoDetailBinding = { inflater ->
        val root = inflater.inflate(R.layout.activity_photo_detail_reskin_2, null, false)
        fun <T : View> find(id: Int): T = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        PhotoDetailBinding(
            root as androidx.constraintlayout.widget.ConstraintLayout, find(R.id.ivBack), find(R.id.ivMore), find(R.id.tvTime),
            find(R.id.photoView), find(R.id.videoView), find(R.id.btnPlay), find(R.id.tvCurrentTime), find(R.id.tvDuration),
            find(R.id.seekBar), find(R.id.ctlEdit), find(R.id.ctlShare), find(R.id.ctlDelete), find(R.id.ctlInfo),
            find(R.id.ctlFavorite), find(R.id.ivFavorite), find(R.id.fr_ad_bottom)
        )
    }
}
