/*
 * A plain holder of crop-screen views, filled by ActivityCropImageBindingInflater;
 * CropClickListener reads imgOriginal from it to switch crop modes and to take the cropped bitmap.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.v1.hdcamera.zoomcamera.procam.custom_view.crop.CropImageView

/** Views of activity_crop_image_reskin_2: the crop view, the ratio tabs, Done and the banner slot. */
class CropBinding(
    private val rootView: ConstraintLayout,
    val imgOriginal: CropImageView,
    val flAds: FrameLayout,
    val fit: TextView,
    val free: TextView,
    val square: TextView,
    val rectVertical: TextView,
    val rectHorizontal: TextView,
    val tiktok: TextView,
    val instagram: TextView,
    val facebook: TextView,
    val x: TextView,
    val btnDone: TextView,
) : ViewBinding {
    /**
     * Typed as View, so callers needing the ConstraintLayout must cast.
     */
    override fun getRoot(): View = rootView
}
