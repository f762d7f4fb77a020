package app.photoedit.ui

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity

/** A newly picked photo: an empty canvas of the view's size first, then the photo loads onto it. */
class PhotoEditLoadPhoto(private val activity: PhotoEditReskin2Activity, private val drawable: Drawable) : Runnable {
    override fun run() = with(activity) {
        val view = binding.logoView
        val bitmap = drawable.toBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1))
        originalBitmapReskin2 = bitmap
        setBackgroundBitmap(bitmap)
        loadPickedPhoto()
    }
}
