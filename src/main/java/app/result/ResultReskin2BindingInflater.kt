/*
 * Inflates the result screen's layout with no parent, looks up each required child id in a fixed
 * order, and builds an ActivityResultReskin2Binding from the root and the found views. The first
 * id that is missing ends inflation with a NullPointerException naming that resource, so ids later
 * in the sequence are not checked. The toolbar child is found as a plain View and then wrapped by
 * HeaderFilterBinding.bindHeader, which is why other code reaches it as binding.toolbar.root.
 * INFLATER exposes the private inflate as a function value for code that takes a (LayoutInflater)
 * -> binding factory.
 */
package app.result

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.databinding.ActivityResultReskin2Binding
import app.ui.binding.HeaderFilterBinding

/**
 * lớp inflate binding cho màn hình Result
 */
object ResultReskin2BindingInflater {
    /**
     * A function reference to the private inflate; callers invoke it with a LayoutInflater and get
     * the fully checked binding.
     */
    val INFLATER: (LayoutInflater) -> ActivityResultReskin2Binding = ::inflate

    private fun inflate(inflater: LayoutInflater): ActivityResultReskin2Binding {
        // No parent and attachToRoot false, so the root carries no container layout params until
        // the caller attaches it.
        val rootView = inflater.inflate(R.layout.activity_result_reskin_2, null, false)

        // The order of these checks decides only which missing id is reported when several are
        // absent, because the first failure throws.
        val clImageFull: ConstraintLayout? = ViewBindings.findChildViewById(rootView, R.id.clImageFull)

        if (clImageFull == null) {
            val missingId = rootView.resources.getResourceName(R.id.clImageFull)
            // For example, a layout without clImageFull fails with a message ending in that id's
            // full resource name, such as the package followed by ":id/clImageFull".
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // Field names do not always follow the id names; cl_result becomes clResult, for example,
        // so a search by one spelling can miss the other.
        val clResult: ConstraintLayout? = ViewBindings.findChildViewById(rootView, R.id.cl_result)
        if (clResult == null) {
            val missingId = rootView.resources.getResourceName(R.id.cl_result)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val frAdBottom: FrameLayout? = ViewBindings.findChildViewById(rootView, R.id.fr_ad_bottom)
        if (frAdBottom == null) {
            val missingId = rootView.resources.getResourceName(R.id.fr_ad_bottom)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val imageView: ImageView? = ViewBindings.findChildViewById(rootView, R.id.imageView)
        if (imageView == null) {
            val missingId = rootView.resources.getResourceName(R.id.imageView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // Three of the views are AppCompatImageView. Since arguments to the binding are
        // positional, swapping two of them below would still compile but wire the wrong views.
        val ivConnectImage: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_connect_image)
        if (ivConnectImage == null) {
            val missingId = rootView.resources.getResourceName(R.id.iv_connect_image)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val ivDownload: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_download)
        if (ivDownload == null) {
            val missingId = rootView.resources.getResourceName(R.id.iv_download)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val ivImageResult: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_image_result)
        if (ivImageResult == null) {
            val missingId = rootView.resources.getResourceName(R.id.iv_image_result)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val ivOverlay: ImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_overlay)
        if (ivOverlay == null) {
            val missingId = rootView.resources.getResourceName(R.id.iv_overlay)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val ivShare: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_share)
        if (ivShare == null) {
            val missingId = rootView.resources.getResourceName(R.id.iv_share)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // An unchecked cast: a layout root of any other type throws ClassCastException at this
        // point.
        val root: ConstraintLayout = rootView as ConstraintLayout
        // ncvResult is required like the others; its absence throws before the binding is built.
        val ncvResult: NestedScrollView? = ViewBindings.findChildViewById(rootView, R.id.ncvResult)

        if (ncvResult == null) {
            val missingId = rootView.resources.getResourceName(R.id.ncvResult)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val rvResultMutifit: RecyclerView? = ViewBindings.findChildViewById(rootView, R.id.rv_result_mutifit)
        if (rvResultMutifit == null) {
            val missingId = rootView.resources.getResourceName(R.id.rv_result_mutifit)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // Looked up as a generic View because it is wrapped in its own binding just below rather
        // than stored directly.
        val toolbar: View? = ViewBindings.findChildViewById(rootView, R.id.toolbar)

        if (toolbar == null) {
            val missingId = rootView.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The header binding is what the binding's toolbar field holds, so code such as the click
        // handler reaches the real view through toolbar.root.
        val headerBinding = HeaderFilterBinding.bindHeader(toolbar)

        val tvAnother: TextView? = ViewBindings.findChildViewById(rootView, R.id.tv_another)
        if (tvAnother == null) {
            val missingId = rootView.resources.getResourceName(R.id.tv_another)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The four edge views, view_bottom, view_left, view_right and view_top, are checked and
        // passed in that order.
        val viewBottom: View?= ViewBindings.findChildViewById(rootView, R.id.view_bottom)
        if (viewBottom == null) {
            val missingId = rootView.resources.getResourceName(R.id.view_bottom)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val viewLeft: View? = ViewBindings.findChildViewById(rootView, R.id.view_left)
        if (viewLeft == null) {
            val missingId = rootView.resources.getResourceName(R.id.view_left)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val viewRight: View? = ViewBindings.findChildViewById(rootView, R.id.view_right)
        if (viewRight == null) {
            val missingId = rootView.resources.getResourceName(R.id.view_right)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val viewTop: View? = ViewBindings.findChildViewById(rootView, R.id.view_top)
        if (viewTop == null) {
            val missingId = rootView.resources.getResourceName(R.id.view_top)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // Arguments must match the constructor's parameter order exactly: root first, then the
        // checked views, with headerBinding placed between the RecyclerView and tvAnother.
        return ActivityResultReskin2Binding(
            root,
            clImageFull,
            clResult,
            frAdBottom,
            imageView,
            ivConnectImage,
            ivDownload,
            ivImageResult,
            ivOverlay,
            ivShare,
            rvResultMutifit,
            headerBinding,
            tvAnother,
            viewBottom,
            viewLeft,
            viewRight,
            viewTop)


    }
}
