// Stands in for a minified Material drawable internal that redraws or pushes a source value by mode.
package switchdrawable

import android.graphics.drawable.Drawable

enum class SwitchMode { AUTOMATIC, ENABLED }

abstract class SwitchDrawable : Drawable() {
    abstract val mode: SwitchMode?
    abstract val controller: Controller?
    abstract val source: Source

    interface Controller { fun update(value: Any?) }
    interface Source { fun value(): Any? }
}
