package bindings

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** Binding of small_loading_dialog: the root only. */
class SmallLoadingDialogBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
