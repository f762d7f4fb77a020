package app.util.view

import android.view.View

// Forwarders to util.ViewUtils, the one implementation of the view helpers.
fun View.hide() = util.ViewUtils.hide(this)
fun View.show() = util.ViewUtils.show(this)
fun <T : View> findChildViewById(id: Int, root: View): T? = util.ViewUtils.findChildViewById<T>(id, root)
