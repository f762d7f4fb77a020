// Stand-in for the ad SDK's collapsible native-ad container view (com.b9ads); holds no ad.
package com.b9ads.custom.nativeCollapse

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeCollapseContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var isClosed = false
    var m = false
    var k = false
    var i = false
    var j = false
    var l = false
    var e = CollapsePosition.TOP_RIGHT

    fun setClosePosition(position: CollapsePosition) {
        e = position
    }
}
