package androidx.lifecycle

/** An R8-merged no-argument lambda; kind 19 (the exit dialog's "stay") has nothing to do. */
class p1_2(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {}
}
