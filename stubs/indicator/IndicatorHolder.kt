// Stands in for a minified Material component internal (an indicator whose drawable fades in).
package indicator

import android.graphics.drawable.Drawable

abstract class IndicatorHolder {
    abstract val indicatorView: Drawable
    abstract var fraction: Float
}
