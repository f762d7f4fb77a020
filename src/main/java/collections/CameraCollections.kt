package collections

/** Kotlin's asList for Java callers passing the items one by one. */
object ArraysKt {
    @JvmStatic fun <T> asList(vararg items: T): List<T> = items.asList()
}

/** Kotlin's listOf for Java callers. */
object ArrayLists {
    @JvmStatic fun <T> listOf(vararg items: T): List<T> = items.toList()
}
