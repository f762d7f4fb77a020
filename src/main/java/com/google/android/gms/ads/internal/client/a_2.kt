// Stand-in for an R8-merged helper class filed under the ads SDK's package: colour-matrix builders
// and string concatenation used by the camera filters and the collage save.
package com.google.android.gms.ads.internal.client

import android.graphics.ColorMatrix
import app.camera.effects.ColorFilter

object a_2 {
    /** A saturation matrix. */
    @JvmStatic fun g(saturation: Float) = ColorMatrix().apply { setSaturation(saturation) }

    /** [target] post-concatenated with [adjust], as a filter. */
    @JvmStatic fun h(base: ColorMatrix, adjust: ColorMatrix, target: ColorMatrix): ColorFilter {
        target.postConcat(adjust)
        return ColorFilter(target)
    }

    @JvmStatic fun k(a: String, b: String, c: String) = a + b + c
}
