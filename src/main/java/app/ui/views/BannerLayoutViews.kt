package app.ui.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** A dialog binding: its main action, its text and one more view. */
class BannerLayoutViews(
    private val rootView: ConstraintLayout,
    val mainView: View,
    val detailView: View,
    val extraView: View,
) : ViewBinding {
    override fun getRoot() = rootView

    /** The colour picker's preview (ColorPickerDialog: wheel, preview, value bar, cancel, submit). */
    var previewView: View? = null
        private set

    constructor(root: ConstraintLayout, main: View, preview: View, detail: View, cancel: View, submit: View) :
        this(root, main, detail, submit) { previewView = preview }
}
