/*
 * Holds the image menu's views exactly as the caller passes them in, with no lookup of its own.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_menu_image_reskin_2: close, the divider and the four actions. */
class ImageMenuBinding(
    private val rootView: FrameLayout,
    val closeIcon: AppCompatImageView,
    val line: View,
    val horizonContainer: LinearLayout,
    val replaceContainer: LinearLayout,
    val rotateContainer: LinearLayout,
    val verticalContainer: LinearLayout,
) : ViewBinding {
    /**
     * Kotlin infers FrameLayout as the return type, narrower than ViewBinding's View.
     */
    override fun getRoot() = rootView
}
