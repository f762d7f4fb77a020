package functional

/** A one-argument callback that Java classes implement; the Kotlin function type itself. */
interface Action1 : (Any?) -> Unit
