// Stands in for a minified Glide ImageDecoder header listener (target size and options).
package c8

import android.graphics.ImageDecoder

class b_2(@JvmField val width: Int, @JvmField val height: Int, @JvmField val options: u7.i_2) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {}
}
