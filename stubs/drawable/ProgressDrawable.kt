// Stands in for a minified Material drawable internal that redraws when its animated value changes.
package drawable

import android.graphics.drawable.Drawable

abstract class ProgressDrawable : Drawable() {
    abstract var currentValue: Float
}
