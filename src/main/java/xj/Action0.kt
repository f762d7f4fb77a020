package xj

/** A no-argument callback. */
typealias Action0 = () -> Unit
