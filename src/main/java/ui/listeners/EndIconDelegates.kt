package ui.listeners

import android.widget.EditText

/** Material's clear-text end icon: the field it clears. */
class RemoteFlags(@JvmField val editText: EditText?) {
    /** Hides the error the cleared text had. */
    fun resetState() {
        editText?.error = null
    }
}

/** Material's password-toggle end icon: the field whose masking it toggles. */
class PasswordToggleHolder(@JvmField val textView: EditText?) {
    /** Redraws the field after the toggle. */
    fun refresh() {
        textView?.invalidate()
    }
}
