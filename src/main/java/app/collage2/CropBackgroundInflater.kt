/*
 * Inflates the crop-background layout with no parent and builds a CropLayoutBinding from it,
 * looking up each required child by ID. The lookups are nested so that the id variable always
 * holds the ID of the first view found missing. Any failed lookup falls through to a
 * NullPointerException that names that resource. The object is a singleton function taking a
 * LayoutInflater, so it can be passed wherever such an inflate function is expected.
 */
package app.collage2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CropLayoutBinding
import app.view.ViewUtils
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom_view.crop.CropImageView

object CropBackgroundInflater : (LayoutInflater) -> CropLayoutBinding {

    override fun invoke(inflater: LayoutInflater): CropLayoutBinding {
        // A null parent with attachToRoot false returns the inflated root itself, not attached to
        // anything.
        val view =
            inflater.inflate(R.layout.activity_crop_background_reskin_2, null as ViewGroup?, false)
        var id = R.id.cl_crop
        // cl_crop must exist, but it is not stored in the binding.
        val clCrop = ViewUtils.findChildViewById(R.id.cl_crop, view) as ConstraintLayout?
        if (clCrop != null) {
            id = R.id.cropImageView
            val cropImageView = ViewUtils.findChildViewById(R.id.cropImageView, view) as CropImageView?
            if (cropImageView != null) {
                id = R.id.fr_ad_bottom
                val frAdBottom = ViewUtils.findChildViewById(R.id.fr_ad_bottom, view) as FrameLayout?
                if (frAdBottom != null) {
                    id = R.id.iv_close
                    val ivClose = ViewUtils.findChildViewById(R.id.iv_close, view) as ImageView?
                    if (ivClose != null) {
                        id = R.id.iv_done
                        val ivDone = ViewUtils.findChildViewById(R.id.iv_done, view) as ImageView?
                        if (ivDone != null) {
                            // The root is cast to ConstraintLayout before rv_ratio is looked up. A
                            // different root type throws ClassCastException instead of the
                            // missing-view error.
                            val rootView = view as ConstraintLayout
                            id = R.id.rv_ratio
                            val rvRatio = ViewUtils.findChildViewById(R.id.rv_ratio, view) as RecyclerView?
                            if (rvRatio != null) {
                                return CropLayoutBinding(
                                    rootView,
                                    cropImageView,
                                    frAdBottom,
                                    ivClose,
                                    ivDone,
                                    rvRatio
                                )
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, if iv_close is absent, id was set to
        // R.id.iv_close just before that lookup, so the message shows its resource name.
        throw NullPointerException(
            "Missing required view with ID: " +
                view.getResources().getResourceName(id)
        )
    }
}
