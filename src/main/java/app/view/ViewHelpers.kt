package app.view

import android.view.View

// Forwarders to util.ViewUtils, the one implementation of the view helpers.
fun View.show() = util.ViewUtils.show(this)
fun View.hide() = util.ViewUtils.hide(this)
fun View.gone() = util.ViewUtils.gone(this)
typealias ViewUtils = util.ViewUtils
