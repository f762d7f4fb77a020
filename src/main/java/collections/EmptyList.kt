package collections

/** Kotlin's internal empty-list singleton, as the Java-style callers name it. */
class EmptyList private constructor() {
    companion object {
        @JvmField
        val INSTANCE: List<Nothing> = emptyList()
    }
}

/** Kotlin's internal collectionSizeOrDefault. */
object CollectionUtils {
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
