/*
 * A text view that keeps its text on one line and scrolls any overflow as a marquee that repeats
 * endlessly (limit -1). Each constructor applies the same setup.
 */
package com.v1.hdcamera.zoomcamera.procam.custom_view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        setSingleLine(true)
        setEllipsize(TextUtils.TruncateAt.MARQUEE)
        setMarqueeRepeatLimit(-1)
        // A marquee only runs while the view is selected or focused, so selecting it starts
        // scrolling without needing focus.
        isSelected = true
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setSingleLine(true)
        setEllipsize(TextUtils.TruncateAt.MARQUEE)
        setMarqueeRepeatLimit(-1)
        isSelected = true
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context, attributeSet,
        i
    ) {
        setSingleLine(true)
        setEllipsize(TextUtils.TruncateAt.MARQUEE)
        setMarqueeRepeatLimit(-1)
        isSelected = true
    }
}
