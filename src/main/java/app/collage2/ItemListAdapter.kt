package app.collage2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity

/**
 * A picked image loaded by Glide into the collage: kinds 0, 1, 2 add it as a cell, 3 makes it the
 * background (the cropped upload), 4 replaces the selected cell's photo (adds it with no selection).
 */
class ItemListAdapter(private val activity: CollageMakerReskin2Activity, private val kind: Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val layout = activity.binding.dynamicPhotoLayout
        val selected = layout.selectedImageView
        when {
            kind == 3 -> {
                layout.backgroundBitmap = resource
                layout.background = BitmapDrawable(layout.resources, resource)
            }
            kind == 4 && selected != null -> {
                val index = layout.imageViews.indexOf(selected)
                if (index >= 0) layout.bitmaps[index] = resource
                selected.setImageBitmap(resource)
                layout.requestLayout()
            }
            else -> layout.addPhoto(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
