package com.v1.hdcamera.zoomcamera.procam.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.annotation.Keep
import app.util.NetworkCheckTapListener

@Keep
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
@Keep
fun View.tap(action: (View) -> Unit) {
    setOnClickListener(NetworkCheckTapListener(this, onClick = action))
}
