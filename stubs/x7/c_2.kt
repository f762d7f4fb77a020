// Stands in for Glide's minified BitmapPool.
package x7

import android.graphics.Bitmap

interface c_2 { fun b(bitmap: Bitmap) }
