// Stands in for minified Glide decode callbacks and holders: Downsampler.DecodeCallbacks has other member
// forms, and the animated drawable resource and holder are private in Glide.
package d8

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface q_2 {
    fun j()
    fun s(bitmap: Bitmap?, pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool)
}

class y_2(@JvmField var c: Any?, @JvmField var d: Any?)

class i0_2(@JvmField val drawable: Drawable, @JvmField val kind: Int)
