package kotlinx.coroutines.debug.internal

/** A merged observer lambda; [kind] 5 (the collage's adjust value) only takes the value: the panels apply it themselves. */
class a_2(@Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
