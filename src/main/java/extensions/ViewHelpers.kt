package extensions

import android.view.View

// Forwarders to util.ViewUtils, the one implementation of the view helpers.
fun View.hide() = util.ViewUtils.hide(this)
fun View.show() = util.ViewUtils.show(this)
fun View.invisible() = util.ViewUtils.invisible(this)
fun View.visible() = util.ViewUtils.visible(this)
fun View.gone() = util.ViewUtils.gone(this)
fun <T : View> findView(id: Int, root: View): T? = util.ViewUtils.findChildViewById(id, root)
