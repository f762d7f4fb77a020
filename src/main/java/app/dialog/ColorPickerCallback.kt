/*
 * Handles the color picker dialog's events, choosing its behavior from kind: 0 takes an Int color
 * from HSView, 1 takes a Float value from VView, 2 handles the submit tap, and anything else
 * handles the cancel tap.
 */
package app.dialog

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import com.v1.hdcamera.zoomcamera.procam.custom_view.color_picker.HSView
import com.v1.hdcamera.zoomcamera.procam.custom_view.color_picker.VView

internal class ColorPickerCallback(
    private val dialog: ColorPickerDialog,
    private val kind: Int        // 0 = color change, 1 = value change, 2 = submit, others = cancel
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {   // HSView color change
                // Each kind assumes the matching argument type; any other type throws
                // ClassCastException at these casts.
                val color = arg as Int
                dialog.selectedColor = color
                with(dialog.binding) {
                    (mainView as HSView).setupWith(detailView as VView)
                    (previewView as ImageView).backgroundTintList = ColorStateList.valueOf(color)
                }
            }

            1 -> {   // VView value change
                val value = arg as Float
                (dialog.binding.mainView as HSView).setValue(value)
            }

            2 -> {   // Submit button
                arg as View
                // Only kind 0 sets selectedColor, so submitting before any color change dismisses
                // without calling onColorChange, even though the initial color was shown.
                dialog.selectedColor?.let { dialog.onColorChange.invoke(it) }
                dialog.dismiss()
            }

            else -> {   // Cancel button
                arg as View
                dialog.dismiss()
            }
        }
    }
}
