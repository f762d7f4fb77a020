package xj

/** A one-argument callback. */
typealias Action1<T> = (T) -> Unit
