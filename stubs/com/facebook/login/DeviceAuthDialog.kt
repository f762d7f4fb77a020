// Stands in for the Facebook SDK's device login dialog (not served): its cancel handler.
package com.facebook.login

import android.view.View

class DeviceAuthDialog {
    companion object {
        @JvmStatic
        fun i(dialog: DeviceAuthDialog, view: View?) = Unit
    }
}
