package app.util

fun interface ValueSupplier<T> {
    fun get(): T
}

/** Computes the value once, on the first get (Glide's memoizing supplier). */
class MemoizedSupplier<T>(private val factory: () -> T) : ValueSupplier<T> {
    private val value by lazy(factory)
    override fun get(): T = value
}
