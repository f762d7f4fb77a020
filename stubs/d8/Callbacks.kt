// Stands in for minified Glide decode callbacks and holders.
package d8

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface q_2 {
    fun j()
    fun s(bitmap: Bitmap?, pool: x7.c_2)
}

class y_2(@JvmField var c: Any?, @JvmField var d: Any?)

class i0_2(@JvmField val drawable: Drawable, @JvmField val kind: Int)
