/*
 * Error callback that accepts any Throwable and discards it.
 */
package app.home

object ThrowableIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable): Unit = Unit
}
