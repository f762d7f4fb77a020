/*
 * Routes a tap on one crop-screen button to the crop view: the kind fixed at construction picks
 * Done, a crop mode or a width-to-height ratio, and each tap other than Done also moves the tab
 * highlight.
 */
package crop

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import app.crop.CropMode
import com.v1.hdcamera.zoomcamera.procam.ui.crop.CropImageReskin2Activity
import java.io.File
import java.io.FileOutputStream

/** Taps of the crop screen: 0 Done, 1 fit, 2 free, 3..9 fixed ratios (1:1, 3:4, 4:3, 9:16, 4:5, 16:9, 16:9). */
class CropClickListener(private val activity: CropImageReskin2Activity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val crop = activity.binding.imgOriginal
        when (kind) {
            0 -> done()
            1 -> crop.setCropMode(CropMode.FIT_IMAGE)
            2 -> crop.setCropMode(CropMode.FREE)
            3 -> crop.setCustomRatio(1, 1, 200)
            4 -> crop.setCustomRatio(3, 4, 200)
            5 -> crop.setCustomRatio(4, 3, 200)
            6 -> crop.setCustomRatio(9, 16, 200)
            // Kind 8 and any value outside 0..7 fall to the else branch and get 16:9.
            7 -> crop.setCustomRatio(4, 5, 200)
            else -> crop.setCustomRatio(16, 9, 200)
        }
        // Done finishes the activity, so only mode and ratio taps update the selected tab.
        if (kind != 0) activity.updateTabSelection(view)
    }

    // Writes the cropped image to the cache and returns its FileProvider URI under "IMAGE_CROP".
    private fun done() {
        // With no cropped bitmap the activity still finishes, but no result is set.
        val bitmap = activity.binding.imgOriginal.getCroppedBitmap()
        if (bitmap != null) {
            val file = File(activity.cacheDir, "crop_${System.currentTimeMillis()}.png")
            // PNG at quality 100; use closes the stream even if compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            // -1 is Activity.RESULT_OK; the extra carries the URI as a string, not a Uri.
            activity.setResult(-1, Intent().putExtra("IMAGE_CROP", uri.toString()))
        }
        activity.finish()
    }
}
