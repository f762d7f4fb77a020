package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.v1.hdcamera.zoomcamera.procam.R

/** A spinner shown while work runs; the two predicates say whether back and an outside touch close it. */
class LoadingDialog @JvmOverloads constructor(
    context: Context,
    private val cancelable: () -> Boolean = { false },
    private val cancelOnTouchOutside: () -> Boolean = { false }
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable())
        setCanceledOnTouchOutside(cancelOnTouchOutside())
    }
}

/** The loading dialog under its other name. */
typealias BaseDialog = LoadingDialog

/** The loading dialog under the result screen's name. */
typealias ProgressDialog = LoadingDialog
