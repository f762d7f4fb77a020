/*
 * Runs one of two jobs on the photo-edit activity, chosen by type. Type 0 takes the logo view's
 * bitmap while an empty background is out of the component list, then restores that background. It
 * trims the bitmap to the box around its non-transparent pixels and writes it as a PNG into the
 * cache directory. It then records the file through activity.PhotoEditDatabaseJob in a launched
 * coroutine and calls openGenerating three seconds later on the main looper. Any other type resets
 * and refreshes the insert-after-remove component and copies the logo view's width and height into
 * startScale and endScale.
 */
package app.photoedit.ui

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.bumptech.glide.d_2
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import collage.LogoBackgroundType
import collage.TemplateMode
import data.ImageRepository
import layer.LayerState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PhotoEditTask(val activity: PhotoEditReskin2Activity, val type: Int) :
    Runnable {
    override fun run() {
        val i = PhotoEditReskin2Activity.DEFAULT_INDEX
        when (type) {
            0 -> {
                val logoView = activity.binding.logoView
                val components = logoView.components
                val backgroundComponent = logoView.backgroundComponent
                // An empty background is left out while the bitmap is rendered
                if (backgroundComponent != null && backgroundComponent.state.type == LogoBackgroundType.NONE) {
                    // This drops the first component, which the check expects to be the
                    // background. add() below puts it back at index 0.
                    components.removeAt(0)
                }
                // Each image template component without a bitmap gets a copy of its layer state
                // with TemplateMode.NONE. All other fields are kept, and this happens before the
                // bitmap is read.
                logoView.imagesTemplateComponent.forEach { component ->
                    val layerState = component.layerState
                    if (layerState.bitmap == null) {
                        component.updateLayerState(
                            LayerState(
                                layerState.path,
                                layerState.bitmap,
                                TemplateMode.NONE,
                                layerState.index,
                                layerState.isSelected,
                                layerState.isLocked,
                                layerState.rotation
                            )
                        )
                    }
                }
                // The bitmap is read while the empty background is out of the list and after the
                // template modes have changed.
                var bitmap = logoView.bitmap
                // The same condition as the removal decides whether the background is put back, so
                // the list ends with the same members it started with.
                if (backgroundComponent != null && backgroundComponent.state.type == LogoBackgroundType.NONE) {
                    components.add(0, backgroundComponent)
                }

                val width = bitmap.width
                val height = bitmap.height
                // The bounds start inverted, with left at width and right at -1, so the first
                // opaque pixel sets all four. If no pixel is opaque, they stay inverted.
                var left = width
                var top = height
                var right = -1
                var bottom = -1

                // Find the bounds of all non-transparent pixels
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        // The top byte of the ARGB int is alpha, and ushr avoids sign extension.
                        // For example, 0x80FF0000 ushr 24 gives 0x80, which is 128.
                        val alpha = (bitmap.getPixel(x, y) ushr 24) and 0xFF
                        if (alpha > 0) {
                            if (x < left) left = x
                            if (x > right) right = x
                            if (y < top) top = y
                            if (y > bottom) bottom = y
                        }
                    }
                }

                // The bitmap is cropped only if some pixel had alpha above zero; a fully
                // transparent bitmap is kept at full size. For example, opaque pixels spanning x
                // 10 to 19 give a width of 19 - 10 + 1 = 10.
                if (right >= left && bottom >= top) {
                    bitmap = Bitmap.createBitmap(
                        bitmap, left, top, right - left + 1, bottom - top + 1
                    )
                }

                // The timestamp has one-second resolution and is shared by the file name and the
                // stored image name.
                val simpleDateFormat = SimpleDateFormat("HHmmss_ddMMyyyy", Locale.US)
                val date = Date()
                val timeStamp = simpleDateFormat.format(date)
                val fileDir = activity.cacheDir
                val file = File(fileDir, "dynamic_photo_${timeStamp}.png")
                try {
                    val fileOutputStream = FileOutputStream(file)
                    fileOutputStream.use {
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                        fileOutputStream.flush()
                        fileOutputStream.close()
                    }
                    val nameImage = "Image Photo Edit $timeStamp"
                    val path = file.absolutePath
                    val ir = ImageRepository(
                        name = nameImage,
                        path = path,
                        folder = "Photo Edit",
                        isFavorite = false
                    )
                    // This launch does not wait for the database job, so run continues straight on
                    // to scheduling openGenerating.
                    d_2.D(activity).launch {
                        val job = async {
                            activity.PhotoEditDatabaseJob(ir)
                        }
                        job.await()
                    }
                    val handler = Handler(Looper.getMainLooper())
                    // openGenerating runs 3000 ms later on the main thread, whether or not the
                    // database job has finished.
                    handler.postDelayed({ openGenerating(activity, file) }, 3000)
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(activity, activity.getString(R.string.image_save_failed), 0)
                        .show()
                    activity.dismissDialog()
                }
            }

            else -> {
                // Both calls are skipped when the view has no insert-after-remove component; the
                // property is read again before refresh.
                val insertAfterRemoveComponent = activity.binding.logoView.insertAfterRemoveComponent
                insertAfterRemoveComponent?.resetPosition()
                val insertAfterRemoveComponent1 = activity.binding.logoView.insertAfterRemoveComponent
                insertAfterRemoveComponent1?.refresh()
                // startScale takes the logo view's width and endScale its height, both in pixels
                // as they are when the task runs.
                activity.startScale = activity.binding.logoView.width
                activity.endScale = activity.binding.logoView.height
            }
        }
    }
}
