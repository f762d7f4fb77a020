package extension

import android.view.View

// Forwarders to util.ViewUtils, the one implementation of the view helpers.
fun View.visible() = util.ViewUtils.visible(this)
fun View.invisible() = util.ViewUtils.invisible(this)
fun View.gone() = util.ViewUtils.gone(this)
