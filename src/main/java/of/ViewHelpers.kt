package of

import android.view.View

// Forwarders to util.ViewUtils, the one implementation of the view helpers.
fun <T : View> findChildViewById(id: Int, root: View): T? = util.ViewUtils.findChildViewById<T>(id, root)
@JvmName("findChildViewByIdUntyped")
fun findChildViewById(id: Int, root: View): View? = util.ViewUtils.findChildViewById(id, root)
fun android.view.Window.setupWindow() = util.ViewUtils.applyWindowStyle(this)
