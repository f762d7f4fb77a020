package factories

/** Makes one value on demand; [kind] picks which (10: the collage's redo stack, 9: the end of a drawing save). */
class ValueFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        10 -> ArrayList<Any?>()
        else -> Unit
    }
}
