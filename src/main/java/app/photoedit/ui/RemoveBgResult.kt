package app.photoedit.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.RemoveBackgroundReskin2Activity
import java.io.File

/** After the Next interstitial: the cut-out as a PNG file, returned as REMOVED_BG_URI (nothing without a cut-out). */
fun returnCutOut(activity: RemoveBackgroundReskin2Activity) {
    val bitmap = activity.resultBitmap ?: return
    val file = File(activity.cacheDir, "removed_bg_${System.currentTimeMillis()}.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    activity.setResult(Activity.RESULT_OK, Intent().putExtra("REMOVED_BG_URI", Uri.fromFile(file).toString()))
    activity.finish()
}
