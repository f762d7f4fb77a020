package androidx.lifecycle

/** Observer that hands each value to [block] ([kind] only tells the call sites apart). */
class m1_2<T>(private val kind: Int, private val block: (T) -> Any?) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
