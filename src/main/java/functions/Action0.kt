package functions

/** Kotlin's Function0 under its minified name, for Java classes that implement it. */
interface Action0 : () -> Any?
