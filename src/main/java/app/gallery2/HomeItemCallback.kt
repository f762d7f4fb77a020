package app.gallery2

/** A callback that does nothing (the delete dialog's Keep). */
class HomeItemCallback @JvmOverloads constructor(private val kind: Int = 0) : () -> Unit {
    override fun invoke() {}
}
