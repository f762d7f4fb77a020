package app.function

/** A no-argument function whose result the caller may use. */
typealias Action0 = () -> Any
