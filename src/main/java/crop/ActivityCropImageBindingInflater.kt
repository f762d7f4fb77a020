/*
 * Builds a CropBinding from a freshly inflated crop layout, resolving each of its twelve child
 * views by id and failing at once if any is absent, so a caller gets either a complete binding or
 * an exception.
 */
package crop

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.v1.hdcamera.zoomcamera.procam.R
import databinding.CropBinding

/** Inflates activity_crop_image_reskin_2; a missing view throws naming its id. */
object ActivityCropImageBindingInflater : (LayoutInflater) -> CropBinding {
    override fun invoke(inflater: LayoutInflater): CropBinding {
        // Inflated with no parent and attachToRoot false, so the root is not placed anywhere yet.
        val root = inflater.inflate(R.layout.activity_crop_image_reskin_2, null, false)
        // T comes from each CropBinding parameter position; a null lookup becomes an NPE carrying
        // the id's resource name.
        fun <T : View> v(id: Int): T = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // The cast requires a ConstraintLayout root, and the argument order must follow
        // CropBinding's constructor.
        return CropBinding(root as ConstraintLayout, v(R.id.imgOriginal), v(R.id.flAds), v(R.id.fit), v(R.id.free),
            v(R.id.square), v(R.id.rectVertical), v(R.id.rectHorizontal), v(R.id.tiktok), v(R.id.instagram),
            v(R.id.facebook), v(R.id.x), v(R.id.btnDone))
    }
}
