package views

import android.view.View

/** Shown (VISIBLE) or not (GONE), as a property. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) { visibility = if (value) View.VISIBLE else View.GONE }
