package app.function

/** A one-argument callback (a click gets its View). */
typealias Action1 = (Any) -> Unit
