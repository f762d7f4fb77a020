/*
 * Builds the remove-background screen's binding by inflating its layout and resolving each
 * required child by ID. Any absent child throws a NullPointerException that names its resource.
 * The root is cast to ConstraintLayout and passed to ActivityBinding with seven children. Two
 * lookups, guideline70 and tvTitle, only assert that the view exists and are not kept.
 */
package app.photoedit.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import com.v1.hdcamera.zoomcamera.procam.R
import app.ui.binding.ActivityBinding
import util.ViewUtils

object RemoveBackgroundInflater : (LayoutInflater) -> ActivityBinding {
    override fun invoke(inflater: LayoutInflater): ActivityBinding {
        // Inflated with no parent and attachToRoot false, so the caller attaches the returned
        // root.
        val root = inflater.inflate(R.layout.activity_remove_background_reskin_2, null, false)
        val idFrAdBottom = R.id.fr_ad_bottom
        val frAdBottom = ViewUtils.findChildViewById<FrameLayout>(idFrAdBottom, root) ?: run {
            val ids = idFrAdBottom;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idGuideline70 = R.id.guideline70
        // The result is discarded. The lookup only makes inflation fail if the guideline is absent
        // from the layout.
        ViewUtils.findChildViewById<Guideline>(idGuideline70, root) ?: run {
            val ids = idGuideline70;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idIvBack = R.id.ivBack
        // ivBack is resolved as a plain ImageView here, unlike the photo editor layout, which uses
        // AppCompatImageView.
        val ivBack = ViewUtils.findChildViewById<ImageView>(idIvBack, root) ?: run {
            val ids = idIvBack;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idIvResult = R.id.ivResult
        val ivResult = ViewUtils.findChildViewById<ImageView>(idIvResult, root) ?: run {
            val ids = idIvResult;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idLoadingProgress = R.id.loadingProgress
        val loadingProgress = ViewUtils.findChildViewById<ProgressBar>(idLoadingProgress, root) ?: run {
            val ids = idLoadingProgress;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idLottieGenerating = R.id.lottieGenerating
        val lottieGenerating = ViewUtils.findChildViewById<LottieAnimationView>(idLottieGenerating, root) ?: run {
            val ids = idLottieGenerating;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // The root is kept under the name rootIvScan. This cast throws ClassCastException if the
        // layout root is not a ConstraintLayout.
        val rootIvScan = root as androidx.constraintlayout.widget.ConstraintLayout
        val idTvNext = R.id.tvNext
        val tvNext = ViewUtils.findChildViewById<TextView>(idTvNext, root) ?: run {
            val ids = idTvNext;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idTvProcessing = R.id.tvProcessing
        val tvProcessing = ViewUtils.findChildViewById<TextView>(idTvProcessing, root) ?: run {
            val ids = idTvProcessing;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val idTvTitle = R.id.tvTitle
        // As with guideline70, tvTitle is required to exist but is not passed to the binding.
        ViewUtils.findChildViewById<TextView>(idTvTitle, root) ?: run {
            val ids = idTvTitle;  val res = root.resources; val name = res.getResourceName(ids); throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        // Arguments are positional: the root and then seven children. The two TextViews, tvNext
        // and tvProcessing, share a type, so swapping them would still compile but would bind each
        // label to the other field.
        return ActivityBinding(
            rootIvScan,
            frAdBottom,
            ivBack,
            ivResult,
            loadingProgress,
            lottieGenerating,
            tvNext,
            tvProcessing
        )
    }
}
