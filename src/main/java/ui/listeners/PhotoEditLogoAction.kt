package ui.listeners

import android.view.View

/** An end icon whose view fades in and out. */
class PhotoEditLogoAction(@JvmField val iconView: View) {
    /** The icon's click (ClickDispatcher kind 1): the icon has no action of its own. */
    fun dispatch() = Unit
}
