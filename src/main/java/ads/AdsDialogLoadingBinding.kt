package ads

import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/** Binding of ads_dialog_loading: the root, which holds the spin_kit spinner. */
class AdsDialogLoadingBinding(private val rootView: RelativeLayout) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
