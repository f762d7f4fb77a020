package views

import android.view.View

// Forwarders to util.ViewUtils, the one implementation of the view helpers.
fun View.gone() = util.ViewUtils.gone(this)
fun View.visible() = util.ViewUtils.visible(this)
fun View.show() = util.ViewUtils.show(this)
fun <T : View> findChildViewById(id: Int, root: View): T? = util.ViewUtils.findChildViewById<T>(id, root)
typealias ViewUtils = util.ViewUtils
typealias ViewLookup = util.ViewUtils
