/*
 * Shows the feedback form as a bottom sheet that cannot be cancelled by the back action or by
 * touches outside it. The layout comes lazily from FeedbackSheetBinding and is returned from
 * onCreateView. onViewCreated looks up a CollapseType view model on the host activity under a
 * screen key taken from remote config, then gives the close and submit buttons
 * FeedbackActionListener kinds 0 and 1.
 */
package feedback

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.v1.hdcamera.zoomcamera.procam.R
import databinding.FeedbackSheetBinding
import helpers.BitmapUtils
import remoteconfig.RemoteConfig
import settings.AdSettings2
import util.ComponentResolver
import viewmodel.CollapseType

class FeedbackBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Because the binding is lazy, it is inflated on first access in onCreateView and the same
     * instance is reused after that.
     */
    val binding by lazy { FeedbackSheetBinding.inflate(layoutInflater) }
    var viewModel: CollapseType? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(0, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val componentActivity = requireActivity()
        val config: RemoteConfig? = AdSettings2.remoteConfig
        val screenName: String? = config?.screenConfig()?.screenName()
        // A missing remote config, a missing screen config, or a null or blank name all fall back
        // to "screen_feedback".
        val screenKey =
            if (screenName == null || screenName.isBlank()) "screen_feedback" else screenName
        // requireActivity() throws if the fragment is not attached, so this lookup relies on
        // running after attachment.
        viewModel = ComponentResolver.getViewModel(componentActivity, CollapseType::class.java, screenKey) as CollapseType
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            dialog.setCancelable(false)
        }
        dialog?.setCanceledOnTouchOutside(false)
        // design_bottom_sheet is the sheet view inside BottomSheetDialog that
        // BottomSheetBehavior.from needs. If the view is not found, the behavior settings are
        // skipped.
        val bottomSheet: View? = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = false
            // isHideable false together with state 3 keeps the sheet from being swiped away, and
            // peekHeight is set to 0.
            behavior.state = 3
            behavior.peekHeight = 0
        }
        // Both listeners hold this fragment, with kind 0 on the close button and kind 1 on submit.
        BitmapUtils.setSafeClickListener(binding.closeButton, FeedbackActionListener(this, 0))
        BitmapUtils.setSafeClickListener(binding.submitButton, FeedbackActionListener(this, 1))
    }
}
