/*
 * Inflates the video camera screen layout and wraps it in one ActivityVideoReskin2Binding that
 * holds typed references to its views. The invoke method looks up each required view by ID in a
 * fixed order: first on the root, then inside the bottom control bar, then inside the top control
 * bar. It builds a PreviewItemBinding for each bar and passes other subtree roots to helper
 * binders before it assembles the final binding. Each lookup sits inside the previous one's null
 * check, so the first missing ID stops the walk, and the matching branch at the bottom throws with
 * that ID's resource name.
 */
package app.camera3

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.camera_utils.AutoFitSurfaceView
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FilterOverlayView
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FocusOverlayView

import app.ui.binding.ActivityVideoReskin2Binding
import app.ui.binding.ExposureControlBinding
import app.ui.binding.GridSheetBinding
import app.ui.binding.HeaderFilterBinding
import app.ui.binding.PreviewItemBinding
import app.ui.binding.ZoomControlBinding

import base.BannerLayoutViews

/**
 * Because this is an object that implements the function type (LayoutInflater) ->
 * ActivityVideoReskin2Binding, it can be passed wherever such a factory function is expected, or
 * called directly as VideoReskin2Inflater(inflater). It holds no fields, so repeated calls share
 * nothing except the inflater they are given, and each call inflates a fresh view tree.
 */
object VideoReskin2Inflater : (LayoutInflater) -> ActivityVideoReskin2Binding {
    /**
     * Either returns a fully populated binding or throws; it never returns null or a partly filled
     * binding. The precondition is that R.layout.activity_video_reskin_2 contains every ID checked
     * below. The root and both control bars must also be ConstraintLayouts, because the casts
     * further down throw ClassCastException otherwise.
     */
    override fun invoke(inflater: LayoutInflater): ActivityVideoReskin2Binding {
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // detached from any hierarchy. Attaching it is left to whoever uses the returned binding.
        // With no parent, the root element's layout_ attributes are not turned into LayoutParams
        // here.
        val view: View = inflater.inflate(R.layout.activity_video_reskin_2, null, false)
        // ViewBindings.findChildViewById searches below the given view, not the view itself, so an
        // ID placed on the root element would not be found. A null result sends control to the
        // throw for that ID at the same nesting level further down.
        val blurOverlay: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.blurOverlay)
        // Each check opens one nesting level, and its failure branch sits just after that level's
        // closing brace. The throw for blurOverlay is therefore the very last statement of the
        // method, while the throw for the innermost check, tvAeAfLock, comes first. Adding a new
        // required view means adding one level here and its throw in the mirrored position below.
        if (blurOverlay != null) {
            // The generic lookup hands back whatever view has this ID and performs no type check
            // of its own. The element in the layout must therefore really be an
            // AutoFitSurfaceView, and the same holds for every other declared type below.
            val cameraPreview: AutoFitSurfaceView? = ViewBindings.findChildViewById(view, R.id.cameraPreview)
            if (cameraPreview != null) {
                // filter_overlay and focus_overlay use snake_case IDs while their variables are
                // camelCase. Only the R.id names, here and in their failure branches, have to
                // match the XML; the variable names can change freely.
                val filterOverlay: FilterOverlayView? = ViewBindings.findChildViewById(view, R.id.filter_overlay)
                if (filterOverlay != null) {
                    val focusOverlay: FocusOverlayView? = ViewBindings.findChildViewById(view, R.id.focus_overlay)
                    if (focusOverlay != null) {
                        // frAdBottom, frameCamera and both gyroscope frames are all FrameLayouts,
                        // so swapping any two of them in the final constructor call would still
                        // compile. The positional order at the return has to be kept in step with
                        // these lookups by hand.
                        val frAdBottom: FrameLayout? = ViewBindings.findChildViewById(view, R.id.fr_ad_bottom)
                        if (frAdBottom != null) {
                            val frameCamera: FrameLayout? = ViewBindings.findChildViewById(view, R.id.frameCamera)
                            if (frameCamera != null) {
                                val frameGyroscopeHorizontal: FrameLayout? = ViewBindings.findChildViewById(view, R.id.frameGyroscopeHorizontal)
                                if (frameGyroscopeHorizontal != null) {
                                    val frameGyroscopeVertical: FrameLayout? = ViewBindings.findChildViewById(view, R.id.frameGyroscopeVertical)
                                    if (frameGyroscopeVertical != null) {
                                        // layoutControlBot is typed only as View here. It serves
                                        // as the search root for the bottom bar's controls and is
                                        // later cast to ConstraintLayout when its
                                        // PreviewItemBinding is built, so the bar's root element
                                        // must be a ConstraintLayout for that cast to succeed.
                                        val layoutControlBot: View? = ViewBindings.findChildViewById(view, R.id.layoutControlBot)
                                        if (layoutControlBot != null) {
                                            // From here until the bottom bar binding is built,
                                            // every lookup is scoped to layoutControlBot instead
                                            // of the whole screen. The failure branches for these
                                            // views also resolve their names through
                                            // layoutControlBot.
                                            val cvAlbum: MaterialCardView? = ViewBindings.findChildViewById(layoutControlBot, R.id.cvAlbum)
                                            if (cvAlbum != null) {
                                                // The top bar also has a view with
                                                // R.id.groupControl. Because findViewById returns
                                                // the first match in traversal order, only starting
                                                // the search at layoutControlBot makes sure this
                                                // Group belongs to the bottom bar.
                                                val groupControl: Group? = ViewBindings.findChildViewById(layoutControlBot, R.id.groupControl)
                                                if (groupControl != null) {
                                                    val ivAlbum: ImageView? = ViewBindings.findChildViewById(layoutControlBot, R.id.ivAlbum)
                                                    if (ivAlbum != null) {
                                                        val ivBrightness: ImageView? = ViewBindings.findChildViewById(layoutControlBot, R.id.ivBrightness)
                                                        if (ivBrightness != null) {
                                                            val ivFlipCamera: ImageView? = ViewBindings.findChildViewById(layoutControlBot, R.id.ivFlipCamera)
                                                            if (ivFlipCamera != null) {
                                                                // ivStartRecording and ivStopRecording are checked
                                                                // one after the other, so the layout must contain
                                                                // both at the same time. A missing stop view throws
                                                                // even if the start view was found.
                                                                val ivStartRecording: ImageView? = ViewBindings.findChildViewById(layoutControlBot, R.id.ivStartRecording)
                                                                if (ivStartRecording != null) {
                                                                    val ivStopRecording: ImageView? = ViewBindings.findChildViewById(layoutControlBot, R.id.ivStopRecording)
                                                                    if (ivStopRecording != null) {
                                                                        val llControl: LinearLayout? = ViewBindings.findChildViewById(layoutControlBot, R.id.llControl)
                                                                        if (llControl != null) {
                                                                            val loadingProgress: ProgressBar? = ViewBindings.findChildViewById(layoutControlBot, R.id.loadingProgress)
                                                                            if (loadingProgress != null) {
                                                                                val tvAMP: TextView? = ViewBindings.findChildViewById(layoutControlBot, R.id.tvAMP)
                                                                                if (tvAMP != null) {
                                                                                    val tvPhoto: TextView? = ViewBindings.findChildViewById(layoutControlBot, R.id.tvPhoto)
                                                                                    if (tvPhoto != null) {
                                                                                        val tvVideo: TextView? = ViewBindings.findChildViewById(layoutControlBot, R.id.tvVideo)
                                                                                        if (tvVideo != null) {
                                                                                            val tvWB: TextView? = ViewBindings.findChildViewById(layoutControlBot, R.id.tvWB)
                                                                                            if (tvWB != null) {
                                                                                                val tvZoom: TextView? = ViewBindings.findChildViewById(layoutControlBot, R.id.tvZoom)
                                                                                                if (tvZoom != null) {
                                                                                                    // Arguments are positional, and several share a
                                                                                                    // type: ivAlbum through ivStopRecording are
                                                                                                    // ImageViews, and tvAMP through tvZoom are
                                                                                                    // TextViews. Their order must therefore follow
                                                                                                    // PreviewItemBinding's parameter list exactly, or
                                                                                                    // views end up in the wrong slots without any
                                                                                                    // compile error. The cast of layoutControlBot throws
                                                                                                    // ClassCastException if the bar's root is another
                                                                                                    // class.
                                                                                                    val controlBotBinding = PreviewItemBinding(layoutControlBot as ConstraintLayout, cvAlbum, groupControl, ivAlbum, ivBrightness, ivFlipCamera, ivStartRecording, ivStopRecording, tvAMP, tvPhoto, tvWB, tvZoom, 0)
                                                                                                    // The search goes back to the whole inflated tree
                                                                                                    // for the top bar. This point is reached only after
                                                                                                    // every bottom bar view has been found and its
                                                                                                    // binding built.
                                                                                                    val layoutControlTop: View? = ViewBindings.findChildViewById(view, R.id.layoutControlTop)
                                                                                                    if (layoutControlTop != null) {
                                                                                                        val clResolution: ConstraintLayout? = ViewBindings.findChildViewById(layoutControlTop, R.id.clResolution)
                                                                                                        if (clResolution != null) {
                                                                                                            // It is named groupControl1 because groupControl
                                                                                                            // already holds the bottom bar's Group in this
                                                                                                            // scope. Both use R.id.groupControl, and searching
                                                                                                            // under layoutControlTop is what selects the top
                                                                                                            // bar's instance.
                                                                                                            val groupControl1: Group? = ViewBindings.findChildViewById(layoutControlTop, R.id.groupControl)
                                                                                                            if (groupControl1 != null) {
                                                                                                                val ivBack: ImageView? = ViewBindings.findChildViewById(layoutControlTop, R.id.ivBack)
                                                                                                                if (ivBack != null) {
                                                                                                                    val ivExposure: ImageView? = ViewBindings.findChildViewById(layoutControlTop, R.id.ivExposure)
                                                                                                                    if (ivExposure != null) {
                                                                                                                        val ivFlash: ImageView? = ViewBindings.findChildViewById(layoutControlTop, R.id.ivFlash)
                                                                                                                        if (ivFlash != null) {
                                                                                                                            val ivGird: ImageView? = ViewBindings.findChildViewById(layoutControlTop, R.id.ivGird)
                                                                                                                            if (ivGird != null) {
                                                                                                                                val ivVideoQuality: ImageView? = ViewBindings.findChildViewById(layoutControlTop, R.id.ivVideoQuality)
                                                                                                                                if (ivVideoQuality != null) {
                                                                                                                                    // The three resolution labels are looked up in the
                                                                                                                                    // order 1080P, 4K, 720P and passed to the binding in
                                                                                                                                    // that same order. Keeping the two sequences aligned
                                                                                                                                    // is what places each TextView in its slot.
                                                                                                                                    val tvResolution1080P: TextView? = ViewBindings.findChildViewById(layoutControlTop, R.id.tvResolution1080P)
                                                                                                                                    if (tvResolution1080P != null) {
                                                                                                                                        val tvResolution4K: TextView? = ViewBindings.findChildViewById(layoutControlTop, R.id.tvResolution4K)
                                                                                                                                        if (tvResolution4K != null) {
                                                                                                                                            val tvResolution720P: TextView? = ViewBindings.findChildViewById(layoutControlTop, R.id.tvResolution720P)
                                                                                                                                            if (tvResolution720P != null) {
                                                                                                                                                val tvTimeRecording: TextView? = ViewBindings.findChildViewById(layoutControlTop, R.id.tvTimeRecording)
                                                                                                                                                if (tvTimeRecording != null) {
                                                                                                                                                    // Built the same way as the bottom bar binding, with
                                                                                                                                                    // layoutControlTop cast to ConstraintLayout. Any
                                                                                                                                                    // failing top bar lookup throws before this point,
                                                                                                                                                    // so the top binding is only ever built after the
                                                                                                                                                    // bottom one exists.
                                                                                                                                                    val controlTopBinding = PreviewItemBinding(layoutControlTop as ConstraintLayout, clResolution, groupControl1, ivBack, ivExposure, ivFlash, ivGird, ivVideoQuality, tvResolution1080P, tvResolution4K, tvResolution720P, tvTimeRecording, 1)
                                                                                                                                                    // The remaining lookups search the whole tree again.
                                                                                                                                                    // The horizontal and vertical gyroscope layouts have
                                                                                                                                                    // their own IDs, separate from the
                                                                                                                                                    // frameGyroscopeHorizontal and
                                                                                                                                                    // frameGyroscopeVertical FrameLayouts found earlier,
                                                                                                                                                    // and both pairs are required.
                                                                                                                                                    val layoutGyroscopeHorizontal: View? = ViewBindings.findChildViewById(view, R.id.layoutGyroscopeHorizontal)
                                                                                                                                                    if (layoutGyroscopeHorizontal != null) {
                                                                                                                                                        // The found subtree root is handed to
                                                                                                                                                        // BannerLayoutViews, and its return value is stored
                                                                                                                                                        // unchanged in the final binding. This method adds
                                                                                                                                                        // no check of its own on that result.
                                                                                                                                                        val gyroscopeHorizontal = BannerLayoutViews.bindGyroscopeHorizontal(layoutGyroscopeHorizontal)
                                                                                                                                                        val layoutGyroscopeVertical: View? = ViewBindings.findChildViewById(view, R.id.layoutGyroscopeVertical)
                                                                                                                                                        if (layoutGyroscopeVertical != null) {
                                                                                                                                                            val gyroscopeVertical = BannerLayoutViews.bindGyroscopeVertical(layoutGyroscopeVertical)
                                                                                                                                                            // layoutView is looked up as a descendant, so it
                                                                                                                                                            // must sit somewhere under the root, not on the root
                                                                                                                                                            // element itself.
                                                                                                                                                            val layoutView: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.layoutView)
                                                                                                                                                            if (layoutView != null) {
                                                                                                                                                                // The root is cast only after layoutView is found. A
                                                                                                                                                                // layout whose root is not a ConstraintLayout
                                                                                                                                                                // therefore fails here with ClassCastException, not
                                                                                                                                                                // with the NullPointerException messages used for
                                                                                                                                                                // missing IDs.
                                                                                                                                                                val rootLayout = view as ConstraintLayout
                                                                                                                                                                // Each of the subtrees rootAMP, rootBrightness,
                                                                                                                                                                // rootExposure, rootGrid, rootWB and rootZoom goes
                                                                                                                                                                // to a binder from BannerLayoutViews,
                                                                                                                                                                // ExposureControlBinding, GridSheetBinding,
                                                                                                                                                                // HeaderFilterBinding or ZoomControlBinding. Each
                                                                                                                                                                // binder is called only after its own root was
                                                                                                                                                                // found, so this method never passes it null.
                                                                                                                                                                val rootAMP: View? = ViewBindings.findChildViewById(view, R.id.rootAMP)
                                                                                                                                                                if (rootAMP != null) {
                                                                                                                                                                    val ampBinding = BannerLayoutViews.bindAmp(rootAMP)
                                                                                                                                                                    val rootBrightness: View? = ViewBindings.findChildViewById(view, R.id.rootBrightness)
                                                                                                                                                                    if (rootBrightness != null) {
                                                                                                                                                                        // Brightness and exposure both go through
                                                                                                                                                                        // ExposureControlBinding, but through different
                                                                                                                                                                        // entry points, bindBrightness and bindExposure.
                                                                                                                                                                        // Their results are passed as separate arguments to
                                                                                                                                                                        // the final binding.
                                                                                                                                                                        val brightnessBinding = ExposureControlBinding.bindBrightness(rootBrightness)
                                                                                                                                                                        val rootExposure: View? = ViewBindings.findChildViewById(view, R.id.rootExposure)
                                                                                                                                                                        if (rootExposure != null) {
                                                                                                                                                                            val exposureBinding = ExposureControlBinding.bindExposure(rootExposure)
                                                                                                                                                                            val rootGrid: View? = ViewBindings.findChildViewById(view, R.id.rootGrid)
                                                                                                                                                                            if (rootGrid != null) {
                                                                                                                                                                                val gridBinding = GridSheetBinding.bind(rootGrid)
                                                                                                                                                                                val rootWB: View? = ViewBindings.findChildViewById(view, R.id.rootWB)
                                                                                                                                                                                if (rootWB != null) {
                                                                                                                                                                                    val whiteBalanceBinding = HeaderFilterBinding.bindWhiteBalance(rootWB)
                                                                                                                                                                                    val rootZoom: View? = ViewBindings.findChildViewById(view, R.id.rootZoom)
                                                                                                                                                                                    if (rootZoom != null) {
                                                                                                                                                                                        val zoomBinding = ZoomControlBinding.bind(rootZoom)
                                                                                                                                                                                        // tvAeAfLock is the last required view and the only
                                                                                                                                                                                        // TextView looked up on the whole screen instead of
                                                                                                                                                                                        // inside a bar.
                                                                                                                                                                                        val tvAeAfLock: TextView? = ViewBindings.findChildViewById(view, R.id.tvAeAfLock)
                                                                                                                                                                                        if (tvAeAfLock != null) {
                                                                                                                                                                                            // Reached only when every lookup and cast above has
                                                                                                                                                                                            // succeeded. The arguments go in this order: the
                                                                                                                                                                                            // root, the single views, the two bar bindings, the
                                                                                                                                                                                            // two gyroscope results, layoutView, the six
                                                                                                                                                                                            // sub-bindings, then tvAeAfLock. Several neighbours
                                                                                                                                                                                            // share a type, so a reordering mistake would
                                                                                                                                                                                            // compile and bind the wrong views.
                                                                                                                                                                                            return ActivityVideoReskin2Binding(rootLayout, blurOverlay, cameraPreview, filterOverlay, focusOverlay, frAdBottom, frameCamera, frameGyroscopeHorizontal, frameGyroscopeVertical, controlBotBinding, controlTopBinding, gyroscopeHorizontal, gyroscopeVertical, layoutView, ampBinding, brightnessBinding, exposureBinding, gridBinding, whiteBalanceBinding, zoomBinding, tvAeAfLock)
                                                                                                                                                                                        }
                                                                                                                                                                                        // Every failure branch follows this shape. It
                                                                                                                                                                                        // resolves the missing ID to its full resource name,
                                                                                                                                                                                        // which Resources.getResourceName returns as
                                                                                                                                                                                        // package:type/entry (for example
                                                                                                                                                                                        // <package>:id/tvAeAfLock), then throws
                                                                                                                                                                                        // NullPointerException with it. The name lookup runs
                                                                                                                                                                                        // only on this failure path.
                                                                                                                                                                                        val missingId = view.getResources().getResourceName(R.id.tvAeAfLock)
                                                                                                                                                                                        // Callers get an exception instead of a null
                                                                                                                                                                                        // binding, so a layout missing any required ID
                                                                                                                                                                                        // cannot be bound at all.
                                                                                                                                                                                        throw NullPointerException("Missing required view with ID: $missingId")
                                                                                                                                                                                    }
                                                                                                                                                                                    // For rootZoom, as for the other sub-binding roots,
                                                                                                                                                                                    // this method checks only that the root exists.
                                                                                                                                                                                    // Nothing inside rootZoom is examined here, so the
                                                                                                                                                                                    // message can only ever name the subtree root.
                                                                                                                                                                                    val missingId3 = view.getResources().getResourceName(R.id.rootZoom)
                                                                                                                                                                                    throw NullPointerException("Missing required view with ID: $missingId3")
                                                                                                                                                                                }
                                                                                                                                                                                val missingId4 = view.getResources().getResourceName(R.id.rootWB)
                                                                                                                                                                                throw NullPointerException("Missing required view with ID: $missingId4")
                                                                                                                                                                            }
                                                                                                                                                                            val missingId5 = view.getResources().getResourceName(R.id.rootGrid)
                                                                                                                                                                            throw NullPointerException("Missing required view with ID: $missingId5")
                                                                                                                                                                        }
                                                                                                                                                                        val missingId6 = view.getResources().getResourceName(R.id.rootExposure)
                                                                                                                                                                        throw NullPointerException("Missing required view with ID: $missingId6")
                                                                                                                                                                    }
                                                                                                                                                                    val missingId7 = view.getResources().getResourceName(R.id.rootBrightness)
                                                                                                                                                                    throw NullPointerException("Missing required view with ID: $missingId7")
                                                                                                                                                                }
                                                                                                                                                                val missingId8 = view.getResources().getResourceName(R.id.rootAMP)
                                                                                                                                                                throw NullPointerException("Missing required view with ID: $missingId8")
                                                                                                                                                            }
                                                                                                                                                            val missingId9 = view.getResources().getResourceName(R.id.layoutView)
                                                                                                                                                            throw NullPointerException("Missing required view with ID: $missingId9")
                                                                                                                                                        }
                                                                                                                                                        val missingId10 = view.getResources().getResourceName(R.id.layoutGyroscopeVertical)
                                                                                                                                                        throw NullPointerException("Missing required view with ID: $missingId10")
                                                                                                                                                    }
                                                                                                                                                    val missingId11 = view.getResources().getResourceName(R.id.layoutGyroscopeHorizontal)
                                                                                                                                                    throw NullPointerException("Missing required view with ID: $missingId11")
                                                                                                                                                }
                                                                                                                                                // Failures inside the top bar resolve the name
                                                                                                                                                // through layoutControlTop, failures inside the
                                                                                                                                                // bottom bar through layoutControlBot, and top-level
                                                                                                                                                // failures through the root view. Only the ID
                                                                                                                                                // differs in the resulting message.
                                                                                                                                                val missingId12 = layoutControlTop.getResources().getResourceName(R.id.tvTimeRecording)
                                                                                                                                                throw NullPointerException("Missing required view with ID: $missingId12")
                                                                                                                                            }
                                                                                                                                            val missingId13 = layoutControlTop.getResources().getResourceName(R.id.tvResolution720P)
                                                                                                                                            throw NullPointerException("Missing required view with ID: $missingId13")
                                                                                                                                        }
                                                                                                                                        val missingId14 = layoutControlTop.getResources().getResourceName(R.id.tvResolution4K)
                                                                                                                                        throw NullPointerException("Missing required view with ID: $missingId14")
                                                                                                                                    }
                                                                                                                                    val missingId15 = layoutControlTop.getResources().getResourceName(R.id.tvResolution1080P)
                                                                                                                                    throw NullPointerException("Missing required view with ID: $missingId15")
                                                                                                                                }
                                                                                                                                val missingId16 = layoutControlTop.getResources().getResourceName(R.id.ivVideoQuality)
                                                                                                                                throw NullPointerException("Missing required view with ID: $missingId16")
                                                                                                                            }
                                                                                                                            val missingId17 = layoutControlTop.getResources().getResourceName(R.id.ivGird)
                                                                                                                            throw NullPointerException("Missing required view with ID: $missingId17")
                                                                                                                        }
                                                                                                                        val missingId18 = layoutControlTop.getResources().getResourceName(R.id.ivFlash)
                                                                                                                        throw NullPointerException("Missing required view with ID: $missingId18")
                                                                                                                    }
                                                                                                                    val missingId19 = layoutControlTop.getResources().getResourceName(R.id.ivExposure)
                                                                                                                    throw NullPointerException("Missing required view with ID: $missingId19")
                                                                                                                }
                                                                                                                val missingId20 = layoutControlTop.getResources().getResourceName(R.id.ivBack)
                                                                                                                throw NullPointerException("Missing required view with ID: $missingId20")
                                                                                                            }
                                                                                                            val missingId21 = layoutControlTop.getResources().getResourceName(R.id.groupControl)
                                                                                                            throw NullPointerException("Missing required view with ID: $missingId21")
                                                                                                        }
                                                                                                        val missingId22 = layoutControlTop.getResources().getResourceName(R.id.clResolution)
                                                                                                        throw NullPointerException("Missing required view with ID: $missingId22")
                                                                                                    }
                                                                                                    // Thrown only after the whole bottom bar was found
                                                                                                    // and its binding built. That binding goes out of
                                                                                                    // scope together with the inflated tree.
                                                                                                    val missingId23 = view.getResources().getResourceName(R.id.layoutControlTop)
                                                                                                    throw NullPointerException("Missing required view with ID: $missingId23")
                                                                                                }
                                                                                                val missingId24 = layoutControlBot.getResources().getResourceName(R.id.tvZoom)
                                                                                                throw NullPointerException("Missing required view with ID: $missingId24")
                                                                                            }
                                                                                            val missingId25 = layoutControlBot.getResources().getResourceName(R.id.tvWB)
                                                                                            throw NullPointerException("Missing required view with ID: $missingId25")
                                                                                        }
                                                                                        val missingId26 = layoutControlBot.getResources().getResourceName(R.id.tvVideo)
                                                                                        throw NullPointerException("Missing required view with ID: $missingId26")
                                                                                    }
                                                                                    val missingId27 = layoutControlBot.getResources().getResourceName(R.id.tvPhoto)
                                                                                    throw NullPointerException("Missing required view with ID: $missingId27")
                                                                                }
                                                                                val missingId28 = layoutControlBot.getResources().getResourceName(R.id.tvAMP)
                                                                                throw NullPointerException("Missing required view with ID: $missingId28")
                                                                            }
                                                                            val missingId29 = layoutControlBot.getResources().getResourceName(R.id.loadingProgress)
                                                                            throw NullPointerException("Missing required view with ID: $missingId29")
                                                                        }
                                                                        val missingId30 = layoutControlBot.getResources().getResourceName(R.id.llControl)
                                                                        throw NullPointerException("Missing required view with ID: $missingId30")
                                                                    }
                                                                    val missingId31 = layoutControlBot.getResources().getResourceName(R.id.ivStopRecording)
                                                                    throw NullPointerException("Missing required view with ID: $missingId31")
                                                                }
                                                                val missingId32 = layoutControlBot.getResources().getResourceName(R.id.ivStartRecording)
                                                                throw NullPointerException("Missing required view with ID: $missingId32")
                                                            }
                                                            val missingId33 = layoutControlBot.getResources().getResourceName(R.id.ivFlipCamera)
                                                            throw NullPointerException("Missing required view with ID: $missingId33")
                                                        }
                                                        val missingId34 = layoutControlBot.getResources().getResourceName(R.id.ivBrightness)
                                                        throw NullPointerException("Missing required view with ID: $missingId34")
                                                    }
                                                    val missingId35 = layoutControlBot.getResources().getResourceName(R.id.ivAlbum)
                                                    throw NullPointerException("Missing required view with ID: $missingId35")
                                                }
                                                val missingId36 = layoutControlBot.getResources().getResourceName(R.id.groupControl)
                                                // This R.id.groupControl failure belongs to the
                                                // bottom bar, and the top bar's failure for the same
                                                // ID is thrown above. Both produce an identical
                                                // message, because the message holds only the
                                                // resource name, not which bar was searched.
                                                throw NullPointerException("Missing required view with ID: $missingId36")
                                            }
                                            val missingId37 = layoutControlBot.getResources().getResourceName(R.id.cvAlbum)
                                            throw NullPointerException("Missing required view with ID: $missingId37")
                                        }
                                        // If layoutControlBot is missing, none of its children are
                                        // searched, since the bottom bar's own checks run only
                                        // after this one passes.
                                        val missingId38 = view.getResources().getResourceName(R.id.layoutControlBot)
                                        throw NullPointerException("Missing required view with ID: $missingId38")
                                    }
                                    val missingId39 = view.getResources().getResourceName(R.id.frameGyroscopeVertical)
                                    throw NullPointerException("Missing required view with ID: $missingId39")
                                }
                                val missingId40 = view.getResources().getResourceName(R.id.frameGyroscopeHorizontal)
                                throw NullPointerException("Missing required view with ID: $missingId40")
                            }
                            val missingId41 = view.getResources().getResourceName(R.id.frameCamera)
                            throw NullPointerException("Missing required view with ID: $missingId41")
                        }
                        val missingId42 = view.getResources().getResourceName(R.id.fr_ad_bottom)
                        throw NullPointerException("Missing required view with ID: $missingId42")
                    }
                    val missingId43 = view.getResources().getResourceName(R.id.focus_overlay)
                    throw NullPointerException("Missing required view with ID: $missingId43")
                }
                val missingId44 = view.getResources().getResourceName(R.id.filter_overlay)
                throw NullPointerException("Missing required view with ID: $missingId44")
            }
            val missingId45 = view.getResources().getResourceName(R.id.cameraPreview)
            throw NullPointerException("Missing required view with ID: $missingId45")
        }
        // blurOverlay is the first ID checked, so this throw is taken before any other view is
        // examined.
        val missingId46 = view.getResources().getResourceName(R.id.blurOverlay)
        throw NullPointerException("Missing required view with ID: $missingId46")
    }
}
