package callbacks

/** A no-argument callback (Kotlin's Function0 under its minified name). */
interface Action0 : () -> Any?
