/*
 * Adds view helpers that find the Activity behind a Context and attach click actions through
 * NetworkCheckTapListener.
 */
package com.v1.hdcamera.zoomcamera.procam.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.annotation.Keep
import app.util.NetworkCheckTapListener
import functions.Action1

@Keep
fun Context.findActivity(): Activity? {
    var context = this
    // Unwraps ContextWrapper layers through baseContext until it reaches an Activity. Reaching a
    // context that is not a wrapper returns null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
@Keep
fun View.tap(action: (View) -> Unit) {
    setOnClickListener(NetworkCheckTapListener(this, action = action))
}

// Other call forms of tap, all through the one above.
fun View.tap(action: Action1) = tap { action(it) }
@JvmName("tapView")
fun tap(view: View, action: (View) -> Unit) = view.tap(action)
@JvmName("tapViewAction1")
fun tap(view: View, action: Action1) = view.tap(action)

