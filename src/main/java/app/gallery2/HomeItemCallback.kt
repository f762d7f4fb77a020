package app.gallery2

/** A callback that does nothing (the delete dialog's Keep). */
class HomeItemCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
