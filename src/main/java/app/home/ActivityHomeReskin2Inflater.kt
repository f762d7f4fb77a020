/*
 * Inflates the reskinned home layout with no parent and builds its binding by looking up each
 * expected child view by id. Every lookup that returns null ends in throwMissingId, which throws a
 * NullPointerException naming the missing resource, so a layout lacking any of these ids fails
 * here rather than at first use. Only thirteen of the found views, root included, reach the
 * binding constructor; the rest are looked up only to check that they exist.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.view.findChildViewById
import com.b9ads.custom.nativeCollapse.NativeCollapseContainer
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.databinding.ActivityHomeReskin2Binding

/**
 * Implementing Function1 lets this stateless singleton be passed wherever a (LayoutInflater) ->
 * ActivityHomeReskin2Binding factory is expected.
 */
object ActivityHomeReskin2Inflater : Function1<LayoutInflater, ActivityHomeReskin2Binding> {
    override fun invoke(inflater: LayoutInflater): ActivityHomeReskin2Binding {
        // A null parent with attachToRoot false returns the inflated root unattached, so the
        // caller must attach it, for example through setContentView.
        val root: View = inflater.inflate(R.layout.activity_home_reskin_2, null, false)

        val ctlBanner = findChildViewById<ConstraintLayout>(R.id.ctlBanner, root) ?: throwMissingId(root, R.id.ctlBanner)
        val ctlCamera = findChildViewById<ConstraintLayout>(R.id.ctlCamera, root) ?: throwMissingId(root, R.id.ctlCamera)
        val ctlCollageMaker = findChildViewById<ConstraintLayout>(R.id.ctlCollageMaker, root) ?: throwMissingId(root, R.id.ctlCollageMaker)
        // The result is discarded: this line only checks that the id exists, yet a missing view
        // still throws, as with the other unassigned lookups below.
        findChildViewById<ConstraintLayout>(R.id.ctlHome, root) ?: throwMissingId(root, R.id.ctlHome)
        findChildViewById<ConstraintLayout>(R.id.ctlMenuBottom, root) ?: throwMissingId(root, R.id.ctlMenuBottom)
        findChildViewById<ConstraintLayout>(R.id.ctlMyGallery, root) ?: throwMissingId(root, R.id.ctlMyGallery)
        findChildViewById<ConstraintLayout>(R.id.ctlNextPhoto, root) ?: throwMissingId(root, R.id.ctlNextPhoto)
        val ctlNoItem = findChildViewById<ConstraintLayout>(R.id.ctlNoItem, root) ?: throwMissingId(root, R.id.ctlNoItem)
        val ctlPhotoEdit = findChildViewById<ConstraintLayout>(R.id.ctlPhotoEdit, root) ?: throwMissingId(root, R.id.ctlPhotoEdit)
        val ctlSetting = findChildViewById<ConstraintLayout>(R.id.ctlSetting, root) ?: throwMissingId(root, R.id.ctlSetting)
        findChildViewById<ConstraintLayout>(R.id.ctlShowItem, root) ?: throwMissingId(root, R.id.ctlShowItem)
        val ctlViewAll = findChildViewById<ConstraintLayout>(R.id.ctlViewAll, root) ?: throwMissingId(root, R.id.ctlViewAll)
        val frAdBottom = findChildViewById<FrameLayout>(R.id.fr_ad_bottom, root) ?: throwMissingId(root, R.id.fr_ad_bottom)
        val frNativeAds = findChildViewById<NativeCollapseContainer>(R.id.frNativeAds, root) ?: throwMissingId(root, R.id.frNativeAds)
        val frameBannerAds = findChildViewById<FrameLayout>(R.id.frameBannerAds, root) ?: throwMissingId(root, R.id.frameBannerAds)
        findChildViewById<AppCompatImageView>(R.id.ivCamera, root) ?: throwMissingId(root, R.id.ivCamera)
        findChildViewById<AppCompatImageView>(R.id.ivCollage, root) ?: throwMissingId(root, R.id.ivCollage)
        findChildViewById<AppCompatImageView>(R.id.ivHome, root) ?: throwMissingId(root, R.id.ivHome)
        findChildViewById<AppCompatImageView>(R.id.ivMyGallery, root) ?: throwMissingId(root, R.id.ivMyGallery)
        findChildViewById<AppCompatImageView>(R.id.ivNext, root) ?: throwMissingId(root, R.id.ivNext)
        findChildViewById<AppCompatImageView>(R.id.ivPhotoEdit, root) ?: throwMissingId(root, R.id.ivPhotoEdit)
        findChildViewById<AppCompatImageView>(R.id.ivSetting, root) ?: throwMissingId(root, R.id.ivSetting)
        findChildViewById<AppCompatImageView>(R.id.ivViewAll, root) ?: throwMissingId(root, R.id.ivViewAll)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout; no lookup
        // depends on it, so its place among them does not matter.
        val rootLayout = root as ConstraintLayout
        // The RecyclerView is only located here; its adapter and layout manager are left to
        // whoever uses the binding.
        val rcvItemHome = findChildViewById<RecyclerView>(R.id.rcvItemHome, root) ?: throwMissingId(root, R.id.rcvItemHome)
        findChildViewById<TextView>(R.id.tvCollageMaker, root) ?: throwMissingId(root, R.id.tvCollageMaker)
        findChildViewById<TextView>(R.id.tvContentNoData, root) ?: throwMissingId(root, R.id.tvContentNoData)
        val tvGoToCamera = findChildViewById<TextView>(R.id.tvGoToCamera, root) ?: throwMissingId(root, R.id.tvGoToCamera)
        findChildViewById<TextView>(R.id.tvHdCamera, root) ?: throwMissingId(root, R.id.tvHdCamera)
        findChildViewById<TextView>(R.id.tvLetGo, root) ?: throwMissingId(root, R.id.tvLetGo)
        findChildViewById<TextView>(R.id.tvMyGallery, root) ?: throwMissingId(root, R.id.tvMyGallery)
        findChildViewById<TextView>(R.id.tvPhotoEdit, root) ?: throwMissingId(root, R.id.tvPhotoEdit)
        findChildViewById<TextView>(R.id.tvTakePhoto, root) ?: throwMissingId(root, R.id.tvTakePhoto)
        findChildViewById<TextView>(R.id.tvViewAll, root) ?: throwMissingId(root, R.id.tvViewAll)
        findChildViewById<TextView>(R.id.tvWelcome, root) ?: throwMissingId(root, R.id.tvWelcome)
        // Arguments are positional and several share a type, so reordering them would still
        // compile but bind the wrong views.
        return ActivityHomeReskin2Binding(rootLayout, ctlBanner, ctlCamera, ctlCollageMaker, ctlNoItem, ctlPhotoEdit,
            ctlSetting, ctlViewAll, frAdBottom, frNativeAds, frameBannerAds, rcvItemHome, tvGoToCamera)
    }

    /**
     * Returning Nothing lets each elvis branch above type-check, so every assigned view is
     * non-null; getResourceName turns the id into its package:type/entry name for the message.
     */
    private fun throwMissingId(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
