package app.wrappers

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.gson.Gson
import com.google.gson.stream.JsonWriter
import insets.InsetsSnapshot
import java.util.WeakHashMap

// Library members under the minified names the wrappers use. CoordinatorLayout keeps its last
// insets and status-bar flag privately, so they are kept here per layout.
private val lastInsets = WeakHashMap<CoordinatorLayout, InsetsSnapshot?>()
private val drawStatusBar = WeakHashMap<CoordinatorLayout, Boolean>()

var CoordinatorLayout.n: InsetsSnapshot?
    get() = lastInsets[this]
    set(value) { lastInsets[this] = value }

var CoordinatorLayout.o: Boolean
    get() = drawStatusBar[this] == true
    set(value) { drawStatusBar[this] = value }

val CoordinatorLayout.LayoutParams.a get() = behavior

val Gson.f get() = htmlSafe()

var JsonWriter.htmlSafe: Boolean
    get() = isHtmlSafe
    set(value) { isHtmlSafe = value }

/** Gson 2.10 has only the lenient flag: 1 strict, 2 lenient. */
var JsonWriter.strictnessLevel: Int
    get() = if (isLenient) 2 else 1
    set(value) { isLenient = value == 2 }
