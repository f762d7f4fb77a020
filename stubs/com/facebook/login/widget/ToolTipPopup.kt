// Stands in for the Facebook SDK's login tooltip (not served): its tap-to-dismiss handler.
package com.facebook.login.widget

import android.view.View

class ToolTipPopup {
    companion object {
        @JvmStatic
        fun b(popup: ToolTipPopup, view: View?) = Unit
    }
}
