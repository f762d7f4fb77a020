package functions

/** A value consumer (androidx.core's Consumer). */
typealias ValueConsumer = androidx.core.util.Consumer<Any?>
