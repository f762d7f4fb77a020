/*
 * Builds a dialog for picking a color, starting from a given color and reporting the final choice
 * through onColorChange. The constructor inflates the layout and checks that each required view
 * exists. It packs those views into a BannerLayoutViews, sizes the window, and wires HSView, VView
 * and the two buttons to ColorPickerCallback instances that write back into selectedColor and
 * binding. onColorChange should be assigned before submit is tapped, since the callback reads it
 * at that moment.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.views.BannerLayoutViews
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom_view.color_picker.HSView
import com.v1.hdcamera.zoomcamera.procam.custom_view.color_picker.VView
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import util.ViewUtils

class ColorPickerDialog(contextReskin2: Context, initColor: Int) : Dialog(contextReskin2, R.style.BaseDialog) {
    /**
     * Stays null until HSView reports a change; initColor is never stored here.
     */
    var selectedColor: Int? = null
    val binding: BannerLayoutViews
    var onColorChange: (Int) -> Unit = {}

    init {
        val root = LayoutInflater.from(contextReskin2)
            .inflate(R.layout.dialog_pick_color_reskin_2, null, false)

        // A missing view throws an exception naming its resource instead of leaving a half-built
        // dialog; tv_title is checked but not kept.
        val colorPicker = ViewUtils.findChildViewById(R.id.circle_color, root) as HSView?
            ?: throw missingViewError(root, R.id.circle_color)
        val demo = ViewUtils.findChildViewById(R.id.iv_color_demo, root) as ImageView?
            ?: throw missingViewError(root, R.id.iv_color_demo)
        val linePicker = ViewUtils.findChildViewById(R.id.line_pick_color, root) as VView?
            ?: throw missingViewError(root, R.id.line_pick_color)
        val cancel = ViewUtils.findChildViewById(R.id.tv_cancel, root) as TextView?
            ?: throw missingViewError(root, R.id.tv_cancel)
        val submit = ViewUtils.findChildViewById(R.id.tv_submit, root) as TextView?
            ?: throw missingViewError(root, R.id.tv_submit)
        ViewUtils.findChildViewById(R.id.tv_title, root) as TextView?
            ?: throw missingViewError(root, R.id.tv_title)

        val layout = root as ConstraintLayout
        // ColorPickerCallback casts mainView to HSView, detailView to VView and previewView to
        // ImageView, so the views placed here must keep those types in those slots.
        binding = BannerLayoutViews(
            layout,
            colorPicker,
            demo,
            linePicker,
            cancel,
            submit
        )

        setContentView(layout)
        val attributes = window!!.attributes
        // Full width and content height; these attributes are written back to the window just
        // below.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.let {
            it.attributes = attributes
            it.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        window?.let {
            ViewUtils.applyWindowStyle(it)
        }
        // Neither a back press nor an outside touch closes it, which leaves submit and cancel as
        // the only ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        colorPicker.setColor(initColor)
        colorPicker.setupWith(linePicker)
        demo.backgroundTintList = ColorStateList.valueOf(initColor)

        colorPicker.setOnColorChange(ColorPickerCallback(this, 0))
        linePicker.setOnValueChange(ColorPickerCallback(this, 1))
        tap(submit, ColorPickerCallback(this, 2))
        tap(cancel, ColorPickerCallback(this, 3))

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

private fun missingViewError(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
