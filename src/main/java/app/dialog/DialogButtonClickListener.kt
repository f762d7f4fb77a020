/*
 * Handles AddTextDialog's two icons by index. Index 0 dismisses and calls cancelAction. Any other
 * value submits the entered text, dismissing and calling doneAction only when the text is
 * non-empty after trimming.
 */
package app.dialog

import android.view.View
import android.widget.Toast
import com.v1.hdcamera.zoomcamera.procam.R
import app.ui.binding.AddTextBinding

class DialogButtonClickListener(private val owner: AddTextDialog, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                owner.dismiss()
                owner.cancelAction.invoke()
            }

            else -> {
                val content = (owner.binding as AddTextBinding).edtText.text.toString().trim()
                // Input of only spaces trims to empty, so the dialog stays open and shows a toast.
                if (content == "") {
                    Toast.makeText(owner.context, owner.context.getString(R.string.please_add_text), Toast.LENGTH_LONG).show()
                } else {
                    owner.dismiss()
                    owner.doneAction.invoke(content)
                }
            }
        }
    }
}
