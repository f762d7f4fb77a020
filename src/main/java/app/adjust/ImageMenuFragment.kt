/*
 * Shows the image adjustment menu. It inflates its own layout, checks that every required child
 * view exists, and builds the binding from the few views it keeps. Once the views are set up, each
 * of the five menu rows is wired to a BottomMenuActionListener with its own index, 0 to 4. While
 * attached, the host becomes the listener if it implements ImageMenuListener, and the reference is
 * dropped on detach.
 */
package app.adjust

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.ImageMenuBinding
import app.util.ViewBindingUtils
import base.BaseFragment
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ImageMenuFragment : BaseFragment<ImageMenuBinding>() {

    // Shared EditViewModel
    val viewModel: EditViewModel by activityViewModel()

    /**
     * This is null until onAttach finds a host that implements ImageMenuListener, and it goes back
     * to null in onDetach, so callers must handle null.
     */
    var listener: ImageMenuListener? = null

    override fun inflateBinding(): ImageMenuBinding {
        // The layout is inflated with a null parent, so the root is not attached here; it is cast
        // to FrameLayout when the binding is built.
        val view = layoutInflater.inflate(R.layout.fragment_menu_image_reskin_2, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.bottomNavigationView
        // Each lookup first records its id in missingId and then leaves the run block if the view
        // is null, so reaching the return means all fifteen views were found. For example, if
        // ivRotate is absent, missingId stays R.id.ivRotate and the exception below names it.
        run {
            if ((ViewBindingUtils.findChildViewById(R.id.bottomNavigationView, view) as LinearLayout?) == null) return@run
            missingId = R.id.ivClose
            val closeIcon = ViewBindingUtils.findChildViewById(R.id.ivClose, view) as AppCompatImageView?
                ?: return@run
            missingId = R.id.ivHorizon
            if ((ViewBindingUtils.findChildViewById(R.id.ivHorizon, view) as AppCompatImageView?) == null) return@run
            missingId = R.id.ivReplace
            if ((ViewBindingUtils.findChildViewById(R.id.ivReplace, view) as AppCompatImageView?) == null) return@run
            missingId = R.id.ivRotate
            if ((ViewBindingUtils.findChildViewById(R.id.ivRotate, view) as AppCompatImageView?) == null) return@run
            missingId = R.id.ivVertical
            if ((ViewBindingUtils.findChildViewById(R.id.ivVertical, view) as AppCompatImageView?) == null) return@run
            missingId = R.id.line
            val line = ViewBindingUtils.findChildViewById<android.view.View>(R.id.line, view) ?: return@run
            missingId = R.id.llHorizon
            val horizonContainer = ViewBindingUtils.findChildViewById(R.id.llHorizon, view) as LinearLayout?
                ?: return@run
            missingId = R.id.llReplace
            val replaceContainer = ViewBindingUtils.findChildViewById(R.id.llReplace, view) as LinearLayout?
                ?: return@run
            missingId = R.id.llRotate
            val rotateContainer = ViewBindingUtils.findChildViewById(R.id.llRotate, view) as LinearLayout?
                ?: return@run
            missingId = R.id.llVertical
            val verticalContainer = ViewBindingUtils.findChildViewById(R.id.llVertical, view) as LinearLayout?
                ?: return@run
            missingId = R.id.tvHorizon
            if ((ViewBindingUtils.findChildViewById(R.id.tvHorizon, view) as TextView?) == null) return@run
            missingId = R.id.tvReplace
            if ((ViewBindingUtils.findChildViewById(R.id.tvReplace, view) as TextView?) == null) return@run
            missingId = R.id.tvRotate
            if ((ViewBindingUtils.findChildViewById(R.id.tvRotate, view) as TextView?) == null) return@run
            missingId = R.id.tvVertical
            if ((ViewBindingUtils.findChildViewById(R.id.tvVertical, view) as TextView?) == null) return@run
            // Only the root, the close icon, the divider and the four row containers are passed
            // on; the other views are checked for presence but not kept.
            return ImageMenuBinding(
                view as FrameLayout, closeIcon, line,
                horizonContainer, replaceContainer, rotateContainer, verticalContainer
            )
        }
        // This is reached only when the run block exited early, so missingId holds the first view
        // that was absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initViews() {
        binding.replaceContainer.tap(BottomMenuActionListener(this, 0))
        binding.rotateContainer.tap(BottomMenuActionListener(this, 1))
        binding.verticalContainer.tap(BottomMenuActionListener(this, 2))
        binding.horizonContainer.tap(BottomMenuActionListener(this, 3))
        binding.closeIcon.tap(BottomMenuActionListener(this, 4))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImageMenuListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
