package callbacks

/** The camera's non-capturing callbacks; [kind] 4 is the resolution sheet's dismiss, which has nothing to undo. */
class SharedCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
