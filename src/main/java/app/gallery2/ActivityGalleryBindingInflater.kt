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
 * Builds the gallery binding by hand. Every view looked up here must exist in the layout, or
 * inflation fails with a NullPointerException. The message is built with getResourceName, so it
 * reads like "Missing required view with ID: <package>:id/ctlHeader".
 */
object ActivityGalleryBindingInflater : (LayoutInflater) -> ActivityGalleryReskin2Binding {
    override fun invoke(inflater: LayoutInflater): ActivityGalleryReskin2Binding {
        // With no parent and attachToRoot false, the root comes back detached, and the caller must
        // attach it, for example with setContentView.
        val rootView = inflater.inflate(R.layout.activity_gallery_reskin_2, null, false)
        val i = R.id.ctlHeader
        // ctlHeader, imgNoData and tvTitle are only checked for presence; the binding gets no
        // reference to them.
        ViewUtils.findChild<ConstraintLayout>(i, rootView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(
                    i
                )
            )
        )
        val i2 = R.id.ctlNoData
        val ctlNoData =
            ViewUtils.findChild<ConstraintLayout>(i2, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        i2
                    )
                )
            )
        val i3 = R.id.ctlPicture
        val ctlPicture =
            ViewUtils.findChild<ConstraintLayout>(i3, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        i3
                    )
                )
            )
        val i4 = R.id.ctlVideo
        val ctlVideo =
            ViewUtils.findChild<ConstraintLayout>(i4, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        i4
                    )
                )
            )
        val i5 = R.id.fr_ad_bottom
        val frAdBottom = ViewUtils.findChild<FrameLayout>(i5, rootView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(i5))
        )
        val i6 = R.id.imgNoData
        ViewUtils.findChild<AppCompatImageView>(i6, rootView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(i6))
        )
        val i7 = R.id.ivBack
        val ivBack = ViewUtils.findChild<AppCompatImageView>(i7, rootView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(i7))
        )
        val i8 = R.id.ivFavorite
        val ivFavorite =
            ViewUtils.findChild<AppCompatImageView>(i8, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        i8
                    )
                )
            )
        val i9 = R.id.ivPicture
        val ivPicture =
            ViewUtils.findChild<AppCompatImageView>(i9, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        i9
                    )
                )
            )
        val i10 = R.id.ivVideo
        val ivVideo =
            ViewUtils.findChild<AppCompatImageView>(i10, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        i10
                    )
                )
            )
        val i11 = R.id.rcvItemGallery
        val rcvItemGallery =
            ViewUtils.findChild<RecyclerView>(i11, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        i11
                    )
                )
            )
        val i12 = R.id.tvContent
        val tvContent =
            ViewUtils.findChild<TextView>(i12, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        i12
                    )
                )
            )
        val i13 = R.id.tvGoToCamera
        val tvGoToCamera =
            ViewUtils.findChild<TextView>(i13, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        i13
                    )
                )
            )
        val i14 = R.id.tvPicture
        val tvPicture =
            ViewUtils.findChild<TextView>(i14, rootView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    rootView.resources.getResourceName(
                        i14
                    )
                )
            )
        val i15 = R.id.tvTitle
        ViewUtils.findChild<TextView>(i15, rootView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(
                    i15
                )
            )
        )
        val i16 = R.id.tvVideo
        // Argument order must match the binding constructor. Several neighbours share a type, so a
        // swap still compiles but wires the wrong view.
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
            ViewUtils.findChild<TextView>(i16, rootView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        rootView.resources.getResourceName(
                            i16
                        )
                    )
                )
        )
    }
}
