package functional

/** A no-argument callback that Java classes implement; the Kotlin function type itself. */
interface Action0 : () -> Any?
