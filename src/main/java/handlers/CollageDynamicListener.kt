package handlers

import android.graphics.Bitmap
import android.widget.ImageView
import app.collage2.CollageObserver
import app.collage4.ItemSelectedFragment
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import crop.CropCallback

/**
 * The collage's cell events: a selected cell opens the cell tools, a count change reaches the view model, and the
 * crop row's Done hands the cropped photo here for the selected cell (replacePhoto), which closes the crop row.
 */
class CollageDynamicListener(val activity: CollageMakerReskin2Activity) : DynamicPhotoLayout.DynamicPhotoListener, CropCallback {
    override fun onImageSelected(view: ImageView?) {
        if (view == null) return
        val fm = activity.supportFragmentManager
        if (fm.findFragmentByTag("ItemSelectedFragment") == null)
            fm.beginTransaction().replace(R.id.fr_bottom_function, ItemSelectedFragment(), "ItemSelectedFragment").commit()
    }

    override fun onImageCountChanged(count: Int) {
        activity.viewModel.imageCount.value = count
    }

    override fun onBitmapCropped(croppedBitmap: Bitmap) {
        activity.viewModel.replacePhoto.value = croppedBitmap
        CollageObserver(activity, 16)(null)
    }
}
