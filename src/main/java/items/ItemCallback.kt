package items

/** A value consumer (androidx.core's Consumer). */
typealias ItemCallback = androidx.core.util.Consumer<Any?>
