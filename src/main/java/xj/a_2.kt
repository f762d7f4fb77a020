package xj

/** Kotlin's Function0 under its minified name. */
typealias a_2<R> = () -> R
