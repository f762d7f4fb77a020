package support

/** Kotlin Pair under its minified name. */
typealias BrushResult = Pair<Any?, Any?>
