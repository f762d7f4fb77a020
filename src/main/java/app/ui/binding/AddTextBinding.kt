package app.ui.binding

import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of dialog_add_text_reskin_2: the text field with close and done. */
class AddTextBinding(
    private val rootView: ConstraintLayout,
    @JvmField val edtText: EditText,
    @JvmField val ivClose: AppCompatImageView,
    @JvmField val ivDone: AppCompatImageView,
) : ViewBinding {
    override fun getRoot() = rootView
}
