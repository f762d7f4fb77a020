package com.google.android.material.datepicker

import android.content.Context
import android.widget.Toast
import g0.AdSettings

/** Debug mode of the splash: shows whether the signature/version check allows ads. */
class i_2(private val target: Any) : Runnable {
    /** The merged font-failure delivery (a library body reached by nothing here). */
    constructor(callback: Any, code: Int, kind: Int) : this(callback)

    override fun run() {
        val context = target as Context
        Toast.makeText(context, "ads allowed: ${AdSettings.versionCheckPassed}", Toast.LENGTH_SHORT).show()
    }
}
