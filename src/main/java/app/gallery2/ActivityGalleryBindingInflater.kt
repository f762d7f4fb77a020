/*
 * Inflates the gallery screen layout on its own, without a parent, and builds the gallery binding
 * from it. Each child view is looked up by id, and the first one that is missing stops the build
 * with a NullPointerException. The object is itself a function from LayoutInflater to binding, so
 * it can be passed wherever a binding factory lambda is expected. All lookups finish before the
 * binding is built, so a binding is only ever returned fully populated.
 */
package app.gallery2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.databinding.ActivityGalleryReskin2Binding
import of.ViewUtils

/**
 * Because it is a singleton implementing the function type, one stateless instance serves every
 * inflation and is called like a lambda, as ActivityGalleryBindingInflater(inflater).
 */
object ActivityGalleryBindingInflater : (LayoutInflater) -> ActivityGalleryReskin2Binding {
    override fun invoke(inflater: LayoutInflater): ActivityGalleryReskin2Binding {
        // Passing a null root with attachToRoot false means no parent LayoutParams are applied and
        // nothing is attached, so the caller must set the returned binding's root as the content
        // view itself.
        val rootView = inflater.inflate(R.layout.activity_gallery_reskin_2, null, false)
        val ctlHeaderId = R.id.ctlHeader
        // ctlHeader is only checked for presence; the found view is not stored, so a layout
        // without it still fails here even though the binding never receives it.
        ViewUtils.findChild<ConstraintLayout>(ctlHeaderId, rootView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(
                    ctlHeaderId
                )
            )
        )
        // Each failure message uses Resources.getResourceName, which gives the full
        // "package:type/name" form, so the log names the exact missing id rather than a bare
        // integer.
        val ctlNoDataId = R.id.ctlNoData
        val ctlNoData =
            ViewUtils.findChild<ConstraintLayout>(ctlNoDataId, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        ctlNoDataId
                    )
                )
            )
        val ctlPictureId = R.id.ctlPicture
        val ctlPicture =
            ViewUtils.findChild<ConstraintLayout>(ctlPictureId, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        ctlPictureId
                    )
                )
            )
        val ctlVideoId = R.id.ctlVideo
        val ctlVideo =
            ViewUtils.findChild<ConstraintLayout>(ctlVideoId, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        ctlVideoId
                    )
                )
            )
        // The ad container is looked up as a FrameLayout, so it must be exactly that type in the
        // layout XML.
        val frAdBottomId = R.id.fr_ad_bottom
        val frAdBottom = ViewUtils.findChild<FrameLayout>(frAdBottomId, rootView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(frAdBottomId))
        )
        // Like ctlHeader, imgNoData is checked for presence only and is left out of the binding
        // constructor.
        val imgNoDataId = R.id.imgNoData
        ViewUtils.findChild<AppCompatImageView>(imgNoDataId, rootView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(imgNoDataId))
        )
        val ivBackId = R.id.ivBack
        val ivBack = ViewUtils.findChild<AppCompatImageView>(ivBackId, rootView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(ivBackId))
        )
        val ivFavoriteId = R.id.ivFavorite
        val ivFavorite =
            ViewUtils.findChild<AppCompatImageView>(ivFavoriteId, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        ivFavoriteId
                    )
                )
            )
        val ivPictureId = R.id.ivPicture
        val ivPicture =
            ViewUtils.findChild<AppCompatImageView>(ivPictureId, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        ivPictureId
                    )
                )
            )
        val ivVideoId = R.id.ivVideo
        val ivVideo =
            ViewUtils.findChild<AppCompatImageView>(ivVideoId, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        ivVideoId
                    )
                )
            )
        // The RecyclerView that GalleryClickListener shows or hides and whose adapter receives the
        // sorted gallery list.
        val rcvItemGalleryId = R.id.rcvItemGallery
        val rcvItemGallery =
            ViewUtils.findChild<RecyclerView>(rcvItemGalleryId, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        rcvItemGalleryId
                    )
                )
            )
        val tvContentId = R.id.tvContent
        val tvContent =
            ViewUtils.findChild<TextView>(tvContentId, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        tvContentId
                    )
                )
            )
        val tvGoToCameraId = R.id.tvGoToCamera
        val tvGoToCamera =
            ViewUtils.findChild<TextView>(tvGoToCameraId, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        tvGoToCameraId
                    )
                )
            )
        val tvPictureId = R.id.tvPicture
        val tvPicture =
            ViewUtils.findChild<TextView>(tvPictureId, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        tvPictureId
                    )
                )
            )
        // tvTitle is another presence-only check with no field in the binding.
        val tvTitleId = R.id.tvTitle
        ViewUtils.findChild<TextView>(tvTitleId, rootView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(
                    tvTitleId
                )
            )
        )
        // tvVideo is resolved inline as the last constructor argument, so it is checked after
        // every other view has been found.
        val tvVideoId = R.id.tvVideo
        // Arguments are positional and must follow the binding constructor's parameter order
        // exactly. The cast of rootView throws ClassCastException if the layout's top element is
        // ever changed away from ConstraintLayout.
        return ActivityGalleryReskin2Binding(
            rootView as ConstraintLayout,
            ctlNoData,
            ctlPicture,
            ctlVideo,
            frAdBottom,
            ivBack,
            ivFavorite,
            ivPicture,
            ivVideo,
            rcvItemGallery,
            tvContent,
            tvGoToCamera,
            tvPicture,
            ViewUtils.findChild<TextView>(tvVideoId, rootView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.resources.getResourceName(
                            tvVideoId
                        )
                    )
                )
        )
    }
}
