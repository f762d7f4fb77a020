package callback

/** A dialog's cancel action; kind 9 (the collage's add-text dialog) does nothing more than close it. */
class DialogCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
