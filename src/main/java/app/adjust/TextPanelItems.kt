package app.adjust

import app.model.EditMode

/** A mode of the text panel's bottom menu. */
data class BottomItem(val name: String, val mode: EditMode, val isSelected: Boolean = false)

/** Tap on a bottom menu item. */
abstract class ItemClickListener {
    abstract fun onItemClick(itemBottom: BottomItem)
}

/** The value observers of the text panel: EditorValueHandler under the name the panel uses. */
typealias StyleValueHandler = EditorValueHandler

/** Logs an analytics event of this screen. */
fun android.app.Activity.logEvent(name: String, params: android.os.Bundle) = tracking.EventTracker.logEvent(this, name, params)
