package ext

import android.view.View

// Forwarders to util.ViewUtils, the one implementation of the view helpers.
fun View.show() = util.ViewUtils.show(this)
fun View.hide() = util.ViewUtils.hide(this)
fun View.gone() = util.ViewUtils.gone(this)
fun androidx.fragment.app.FragmentActivity.removeFragment(fragment: androidx.fragment.app.Fragment) = util.ViewUtils.detachFragment(this, fragment)
