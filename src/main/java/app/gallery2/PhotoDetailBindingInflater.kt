/*
 * Inflates the photo detail layout and builds its binding by hand. Each child is looked up by id,
 * cast to its widget type, and passed to the binding constructor in a fixed order. A missing child
 * fails fast with the id's resource name, and a child of the wrong type fails at its cast. The
 * shared INFLATER instance has no fields.
 */
package app.gallery2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.databinding.ActivityItemViewPhotoDetailReskin2Binding

class PhotoDetailBindingInflater :
    (LayoutInflater) -> ActivityItemViewPhotoDetailReskin2Binding {
    override fun invoke(inflater: LayoutInflater): ActivityItemViewPhotoDetailReskin2Binding {
        // With a null parent and attachToRoot false, the root comes back detached, and the root
        // element's XML layout params are not generated against any parent.
        val view = inflater.inflate(
            R.layout.activity_item_view_photo_detail_reskin_2,
            null,
            false
        )

        // Tìm view con bắt buộc theo thứ tự; thiếu view nào thì báo lỗi kèm tên id đó.
        fun requireChild(id: Int): View =
            ViewUtils.findChildViewById(id, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val ctlDelete = requireChild(R.id.ctlDelete) as ConstraintLayout
        val ctlEdit = requireChild(R.id.ctlEdit) as ConstraintLayout
        val ctlFavorite = requireChild(R.id.ctlFavorite) as ConstraintLayout
        // ctlHeader, ctlMenuBottom, ivDelete, ivEdit and ivShare are only checked for presence and
        // are not kept in the binding, but a layout lacking any of them still fails here.
        requireChild(R.id.ctlHeader)
        requireChild(R.id.ctlMenuBottom)
        val ctlMore = requireChild(R.id.ctlMore) as ConstraintLayout
        val ctlShare = requireChild(R.id.ctlShare) as ConstraintLayout
        val frAdBottom = requireChild(R.id.fr_ad_bottom) as FrameLayout
        val ivBack = requireChild(R.id.ivBack) as AppCompatImageView
        requireChild(R.id.ivDelete)
        requireChild(R.id.ivEdit)
        val ivFavorite = requireChild(R.id.ivFavorite) as AppCompatImageView
        val ivGallery = requireChild(R.id.ivGallery) as AppCompatImageView
        val ivMore = requireChild(R.id.ivMore) as AppCompatImageView
        requireChild(R.id.ivShare)
        // The layout's root must itself be a ConstraintLayout, or this cast throws
        // ClassCastException even though every earlier child was found.
        val root = view as ConstraintLayout
        val rcvItemPhotoDetail = requireChild(R.id.rcvItemPhotoDetail) as RecyclerView
        val tvStatus = requireChild(R.id.tvStatus) as TextView
        val tvTime = requireChild(R.id.tvTime) as TextView

        // Argument order must match the binding constructor; swapping two views of the same type
        // still compiles but wires the wrong view.
        return ActivityItemViewPhotoDetailReskin2Binding(
            root,
            ctlDelete,
            ctlEdit,
            ctlFavorite,
            ctlMore,
            ctlShare,
            frAdBottom,
            ivBack,
            ivFavorite,
            ivGallery,
            ivMore,
            rcvItemPhotoDetail,
            tvStatus,
            tvTime
        )
    }

    companion object {
        val INFLATER = PhotoDetailBindingInflater()
    }
}
