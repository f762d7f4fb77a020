/*
 * Holds direct references to the views of the collage layout, margin and border panel, each
 * resolved once when the binding is constructed. Every field looks up its id under the given root
 * with requireViewById. A layout that lacks any of these ids therefore fails with an exception at
 * construction instead of leaving a null field. The companion inflate builds the root with no
 * parent and passes it in, so the caller attaches getRoot() itself.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.v1.hdcamera.zoomcamera.procam.R

/** Binding of fragment_border_reskin_2 (the collage's layout / margin / border panel). */
class CollageBinding2(private val rootView: FrameLayout) : ViewBinding {
    @JvmField val ivClose: ImageView = rootView.requireViewById(R.id.iv_close)
    @JvmField val cstLayout: ConstraintLayout = rootView.requireViewById(R.id.cst_layout)
    @JvmField val cstMargin: ConstraintLayout = rootView.requireViewById(R.id.cst_margin)
    @JvmField val cstBorder: ConstraintLayout = rootView.requireViewById(R.id.cst_border)
    @JvmField val tvLayout: TextView = rootView.requireViewById(R.id.tv_layout)
    @JvmField val tvMargin: TextView = rootView.requireViewById(R.id.tv_margin)
    @JvmField val tvBorder: TextView = rootView.requireViewById(R.id.tv_border)
    /**
     * The three line views are paired by name with the layout, margin and border tabs above; none
     * of this class's code ties them together, that is left to the caller.
     */
    @JvmField val lineViewLayout: View = rootView.requireViewById(R.id.line_view_layout)
    @JvmField val lineViewMargin: View = rootView.requireViewById(R.id.line_view_margin)
    @JvmField val lineViewBorder: View = rootView.requireViewById(R.id.line_view_border)
    @JvmField val rvLayout: RecyclerView = rootView.requireViewById(R.id.rv_layout)
    @JvmField val cstMarginFunction: ConstraintLayout = rootView.requireViewById(R.id.cst_margin_function)
    @JvmField val progressMargin: SeekBar = rootView.requireViewById(R.id.progress_margin)
    @JvmField val tvProgressMargin: TextView = rootView.requireViewById(R.id.tv_progress_margin)
    @JvmField val cstBorderFunction: ConstraintLayout = rootView.requireViewById(R.id.cst_border_function)
    @JvmField val sbBorderSize: SeekBar = rootView.requireViewById(R.id.sb_border_size)
    @JvmField val tvBorderSize: TextView = rootView.requireViewById(R.id.tv_border_size)
    @JvmField val rvColorBorder: RecyclerView = rootView.requireViewById(R.id.rv_color_border)
    @JvmField val cstColorPicker: ConstraintLayout = rootView.requireViewById(R.id.cst_color_picker)
    @JvmField val tvColorPicker: TextView = rootView.requireViewById(R.id.tv_color_picker)
    @JvmField val colorPickerView: View = rootView.requireViewById(R.id.color_picker_view)
    @JvmField val viewColor: View = rootView.requireViewById(R.id.view_color)

    /**
     * Declared as FrameLayout, narrower than ViewBinding's View, so callers can use frame-specific
     * members without a cast.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * JvmStatic lets Java call CollageBinding2.inflate(inflater) directly. A null parent with
         * attachToRoot false returns the layout's own detached root, which is then cast to
         * FrameLayout; a layout whose top element is any other type throws ClassCastException
         * here.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            CollageBinding2(inflater.inflate(R.layout.fragment_border_reskin_2, null, false) as FrameLayout)
    }
}
