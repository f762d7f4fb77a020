package app.util

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import app.camera2.PreloadCallback
import com.bumptech.glide.Glide

fun preloadImage(context: Context, link: String?, onLoaded: (Bitmap) -> Unit) {
    // The bitmap goes to onLoaded through PreloadCallback instead of a view.
    Glide.with(context).d().load(link).into(PreloadCallback(onLoaded, 2))
}

fun ImageView.loadImage(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
    Log.d("ImageLoader", "Start loading image: $link")
    // Glide ties the request to this view's context; into(this) replaces any earlier request on
    // the same ImageView.
    Glide.with(context).load(link).g().D(ImageLoadCallback(link, onError, onSuccess)).into(this)
}
