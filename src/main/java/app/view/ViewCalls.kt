package app.view

import android.view.View

// Call forms of the view helpers (hide(view), show(view), display(view)), forwarding to util.ViewUtils.
fun hide(view: View) = util.ViewUtils.hide(view)
fun show(view: View) = util.ViewUtils.show(view)
fun display(view: View) = util.ViewUtils.show(view)
