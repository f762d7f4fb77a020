package com.v1.hdcamera.zoomcamera.procam

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.common.BitmapUtils
import org.robolectric.Shadows.shadowOf

/** A finger on [view] where it shows: DOWN and UP through its window, at [fx] of its width and half its height. */
fun touchWhereShown(view: View, fx: Float = 0.5f) {
    BitmapUtils.lastClickTime = 0L
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width * fx
    val y = at[1] + view.height / 2f
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.rootView.dispatchTouchEvent(MotionEvent.obtain(0L, 10L, it, x, y, 0)) }
    shadowOf(Looper.getMainLooper()).idle()
}
