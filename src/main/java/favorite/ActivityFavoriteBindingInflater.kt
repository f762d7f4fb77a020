/*
 * Builds the favourites binding by inflating the layout unattached and looking up each child by
 * id. A missing view fails at once with its resource name.
 */
package favorite

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ToolPanelBinding
import com.v1.hdcamera.zoomcamera.procam.R

/** Inflates activity_favorite_reskin_2 into a ToolPanelBinding (the gallery's views, no favourite button). */
object ActivityFavoriteBindingInflater : (LayoutInflater) -> ToolPanelBinding {
    override fun invoke(inflater: LayoutInflater): ToolPanelBinding {
        // A null parent with attach false returns the layout's own root, which the cast below
        // requires to be a ConstraintLayout.
        val root = inflater.inflate(R.layout.activity_favorite_reskin_2, null, false)
        fun <T : View> find(id: Int): T = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return ToolPanelBinding(
            root as ConstraintLayout, find(R.id.ctlNoData), find(R.id.ctlPicture), find(R.id.ctlVideo),
            find(R.id.fr_ad_bottom), find(R.id.ivBack), find(R.id.ivPicture), find(R.id.ivVideo),
            find(R.id.rcvItemGallery), find(R.id.tvPicture), find(R.id.tvVideo)
        )
    }
}
