package app.popup

import android.view.View
import android.widget.PopupWindow

/** A tap on the pop-up outside its entries closes it. */
class PopupDismissListener(private val window: PopupWindow, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = window.dismiss()
}
