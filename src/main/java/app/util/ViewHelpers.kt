package app.util

import android.view.View

// Forwarders to util.ViewUtils, the one implementation of the view helpers.
fun View.show() = util.ViewUtils.show(this)
fun View.hide() = util.ViewUtils.hide(this)
fun <T : View> findChildViewById(id: Int, root: View): T? = util.ViewUtils.findChildViewById<T>(id, root)
typealias ViewUtils = util.ViewUtils
typealias ViewBindingUtils = util.ViewUtils
