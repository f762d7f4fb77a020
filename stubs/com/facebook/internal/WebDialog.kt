// Stands in for the Facebook SDK's web dialog (not served): its close-button handler.
package com.facebook.internal

import android.view.View

class WebDialog {
    companion object {
        @JvmStatic
        fun c(dialog: WebDialog, view: View?) = Unit
    }
}
