package app.async

/**
 * Read state holding the exception of a failed read.
 */
class ReadFailed(
    val cause: Throwable,
    version: Int
) : ReadState(version)
