/*
 * Inflates the generating screen's layout with no parent, checks that each required child id
 * exists, and wraps the root and three of the found views in an ActivityGeneratingReskin2Binding.
 * INFLATER exposes the private inflate as a plain function value, so callers can pass it wherever
 * a (LayoutInflater) -> binding factory is expected. If any of the six checked ids is absent,
 * inflation stops with a NullPointerException that names that resource, and no binding is
 * returned.
 */
package app.result

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom.loading.GradientCircularProgressView
import com.v1.hdcamera.zoomcamera.procam.databinding.ActivityGeneratingReskin2Binding

/**
 * lớp inflate binding cho màn hình Generating
 */
object GeneratingReskin2BindingInflater {
    /**
     * A function reference to the private inflate below; it is the only way code outside this
     * object can reach it.
     */
    val INFLATER: (LayoutInflater) -> ActivityGeneratingReskin2Binding = ::inflate

    private fun inflate(inflater: LayoutInflater): ActivityGeneratingReskin2Binding {
        // No parent and attachToRoot false, so the root keeps no container layout params and the
        // caller decides where to attach binding.root.
        val rootView = inflater.inflate(R.layout.activity_generating_reskin_2, null, false)

        // findChildViewById searches the root's descendants for the id and returns null when none
        // matches, which the check below turns into an exception.
        val frAdBottom: FrameLayout? = ViewBindings.findChildViewById(rootView, R.id.fr_ad_bottom)

        if (frAdBottom == null) {
            // getResourceName turns the numeric id into its readable "package:id/name" form, so
            // the message says which view the layout lacks.
            val missingId = rootView.resources.getResourceName(R.id.fr_ad_bottom)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // An unchecked cast: if the layout's root element is not a ConstraintLayout, this throws
        // ClassCastException before any later view is looked up.
        val root: ConstraintLayout = rootView as ConstraintLayout
        val progressIndicator: GradientCircularProgressView? =
            ViewBindings.findChildViewById(rootView, R.id.progressIndicator)

        if (progressIndicator == null) {
            val missingId = rootView.resources.getResourceName(R.id.progressIndicator)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // tvContent, tvProgress and tvTitle are only checked for presence; a layout without any of
        // them still fails here.
        val tvContent: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvContent)

        if (tvContent == null) {
            val missingId = rootView.resources.getResourceName(R.id.tvContent)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val tvProgress: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvProgress)
        if (tvProgress == null) {
            val missingId = rootView.resources.getResourceName(R.id.tvProgress)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val tvProgressIndicator: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvProgressIndicator)
        if (tvProgressIndicator == null) {
            val missingId = rootView.resources.getResourceName(R.id.tvProgressIndicator)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val tvTitle: TextView? = ViewBindings.findChildViewById(rootView, R.id.tvTitle)
        if (tvTitle == null) {
            val missingId = rootView.resources.getResourceName(R.id.tvTitle)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // Arguments are positional and must follow the binding constructor's order; only root,
        // frAdBottom, progressIndicator and tvProgressIndicator are stored.
        return ActivityGeneratingReskin2Binding(root,
            frAdBottom,
            progressIndicator,
            tvProgressIndicator)

    }
}
