package app.utils

import android.view.View

// Forwarders to util.ViewUtils, the one implementation of the view helpers.
fun View.show() = util.ViewUtils.show(this)
fun View.hide() = util.ViewUtils.hide(this)
typealias ViewUtils = util.ViewUtils
