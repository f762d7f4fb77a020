/*
 * Builds the photo editor's view binding by inflating one layout, then resolving each required
 * child view by ID. Any missing child stops inflation with a NullPointerException that names the
 * view's resource. The inflated root is cast to ConstraintLayout. It is passed to
 * PhotoEditBinding2 with 23 children, in a fixed positional order. Other code reaches these views
 * through the binding. The back handler resets logoView, rewrites tvTitle and tvSave, and hides
 * cstSmallView. The logo jobs load items into logoView.
 */
package app.photoedit.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import app.ui.binding.PhotoEditBinding2
import util.ViewUtils

/**
 * As a function object, it can be passed wherever a (LayoutInflater) -> PhotoEditBinding2 factory
 * is expected.
 */
object PhotoEditInflater : (LayoutInflater) -> PhotoEditBinding2 {
    override fun invoke(inflater: LayoutInflater): PhotoEditBinding2 {
        // Inflated with no parent and attachToRoot false, so the caller must attach the root.
        // Parent-dependent layout params from the XML root are not resolved here.
        val root = inflater.inflate(R.layout.activity_photo_edit_reskin_2, null, false)
        val idClView = R.id.clView
        val clView = ViewUtils.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(idClView, root) ?: run {
            // The failure path turns the numeric ID into its full resource name via
            // Resources.getResourceName, so the message reads "Missing required view with ID: "
            // followed by a name of the form package:id/entry.
            val ids = idClView;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idCstSmallView = R.id.cst_smallView
        // This is the view that ExitBackCallback hides when back is pressed during processing.
        val cstSmallView = ViewUtils.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(idCstSmallView, root) ?: run {
            val ids = idCstSmallView;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idDrawView = R.id.drawView
        val drawView = ViewUtils.findChildViewById<FrameLayout>(idDrawView, root) ?: run {
            val ids = idDrawView;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idFrAdBottom = R.id.fr_ad_bottom
        val frAdBottom = ViewUtils.findChildViewById<FrameLayout>(idFrAdBottom, root) ?: run {
            val ids = idFrAdBottom;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idImgMoreFull = R.id.imgMoreFull
        val imgMoreFull = ViewUtils.findChildViewById<ImageView>(idImgMoreFull, root) ?: run {
            val ids = idImgMoreFull;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idIvBack = R.id.ivBack
        // ivBack is looked up as AppCompatImageView here, so the binding field must accept that
        // type.
        val ivBack = ViewUtils.findChildViewById<AppCompatImageView>(idIvBack, root) ?: run {
            val ids = idIvBack;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idIvDone = R.id.iv_done
        val ivDone = ViewUtils.findChildViewById<ImageView>(idIvDone, root) ?: run {
            val ids = idIvDone;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idIvDoneSmallView = R.id.iv_done_smallView
        val ivDoneSmallView = ViewUtils.findChildViewById<ImageView>(idIvDoneSmallView, root) ?: run {
            val ids = idIvDoneSmallView;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idIvMore = R.id.iv_more
        val ivMore = ViewUtils.findChildViewById<ImageView>(idIvMore, root) ?: run {
            val ids = idIvMore;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idIvNone = R.id.iv_none
        val ivNone = ViewUtils.findChildViewById<ImageView>(idIvNone, root) ?: run {
            val ids = idIvNone;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idIvNoneSmallView = R.id.iv_none_smallView
        val ivNoneSmallView = ViewUtils.findChildViewById<ImageView>(idIvNoneSmallView, root) ?: run {
            val ids = idIvNoneSmallView;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idLayoutContainer = R.id.layoutContainer
        // This is a FragmentContainerView. The back handler detaches whatever fragments the
        // activity's manager holds, and those can include fragments hosted here.
        val layoutContainer = ViewUtils.findChildViewById<FragmentContainerView>(idLayoutContainer, root) ?: run {
            val ids = idLayoutContainer;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idLogoView = R.id.logoView
        // This is the view that ExitBackCallback resets and that PhotoEditLogoShowJob and
        // PhotoEditLogoWaitJob load items into.
        val logoView = ViewUtils.findChildViewById<LogoView>(idLogoView, root) ?: run {
            val ids = idLogoView;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The root itself is kept under the name rootProgressBar. If the layout's root is not a
        // ConstraintLayout, this cast throws ClassCastException. That happens after the preceding
        // lookups have already succeeded.
        val rootProgressBar = root as androidx.constraintlayout.widget.ConstraintLayout
        val idPbLoading = R.id.pbLoading
        val pbLoading = ViewUtils.findChildViewById<ProgressBar>(idPbLoading, root) ?: run {
            val ids = idPbLoading;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idPbLoadingFull = R.id.pbLoadingFull
        val pbLoadingFull = ViewUtils.findChildViewById<ProgressBar>(idPbLoadingFull, root) ?: run {
            val ids = idPbLoadingFull;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idRcvFrameCategory = R.id.rcvFrameCategory
        // The four frame lists, category and data in normal and Full variants, are all
        // RecyclerViews, so the type checker cannot catch them being swapped in the constructor
        // call.
        val rcvFrameCategory = ViewUtils.findChildViewById<RecyclerView>(idRcvFrameCategory, root) ?: run {
            val ids = idRcvFrameCategory;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idRcvFrameCategoryFull = R.id.rcvFrameCategoryFull
        val rcvFrameCategoryFull = ViewUtils.findChildViewById<RecyclerView>(idRcvFrameCategoryFull, root) ?: run {
            val ids = idRcvFrameCategoryFull;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idRcvFrameData = R.id.rcvFrameData
        val rcvFrameData = ViewUtils.findChildViewById<RecyclerView>(idRcvFrameData, root) ?: run {
            val ids = idRcvFrameData;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idRcvFrameDataFull = R.id.rcvFrameDataFull
        val rcvFrameDataFull = ViewUtils.findChildViewById<RecyclerView>(idRcvFrameDataFull, root) ?: run {
            val ids = idRcvFrameDataFull;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idRcvMenuItem = R.id.rcvMenuItem
        val rcvMenuItem = ViewUtils.findChildViewById<RecyclerView>(idRcvMenuItem, root) ?: run {
            val ids = idRcvMenuItem;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idRootPickImageFull = R.id.rootPickImageFull
        // rootPickImageFull is a ConstraintLayout child found by ID, separate from the cast root
        // above.
        val rootPickImageFull = ViewUtils.findChildViewById<androidx.constraintlayout.widget.ConstraintLayout>(idRootPickImageFull, root) ?: run {
            val ids = idRootPickImageFull;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idTvSave = R.id.tvSave
        // tvSave and tvTitle have their text replaced with R.string.save and R.string.photo_edit
        // by the back handler when processing is cancelled.
        val tvSave = ViewUtils.findChildViewById<TextView>(idTvSave, root) ?: run {
            val ids = idTvSave;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idTvTitle = R.id.tvTitle
        val tvTitle = ViewUtils.findChildViewById<TextView>(idTvTitle, root) ?: run {
            val ids = idTvTitle;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Arguments are positional. There are 24 in all: the root first, then the 23 children in
        // this order. Several share a type (ImageView, RecyclerView, ConstraintLayout), so a
        // reordering that still matches PhotoEditBinding2's parameter types compiles but binds the
        // wrong view.
        return PhotoEditBinding2(
            rootProgressBar,
            clView,
            cstSmallView,
            drawView,
            frAdBottom,
            imgMoreFull,
            ivBack,
            ivDone,
            ivDoneSmallView,
            ivMore,
            ivNone,
            ivNoneSmallView,
            layoutContainer,
            logoView,
            pbLoading,
            pbLoadingFull,
            rcvFrameCategory,
            rcvFrameCategoryFull,
            rcvFrameData,
            rcvFrameDataFull,
            rcvMenuItem,
            rootPickImageFull,
            tvSave,
            tvTitle
        )
    }
}
