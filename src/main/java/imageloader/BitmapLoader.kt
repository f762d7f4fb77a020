package imageloader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/** Loads the image at a path as a bitmap into a target. */
object BitmapLoader {
    fun load(context: Context, path: String, target: Target<Bitmap>) {
        Glide.with(context).asBitmap().load(path).into(target)
    }
}
