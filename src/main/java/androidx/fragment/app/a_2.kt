package androidx.fragment.app

/**
 * BackStackRecord under its minified name: a transaction whose animations are set as fields
 * (b enter, c exit, d pop enter, e pop exit); e(..) adds, j(..) removes, c() commits.
 */
class a_2(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = 0

    fun e(containerViewId: Int, fragment: Fragment, tag: String?) {
        transaction.setCustomAnimations(b, c, d, e).add(containerViewId, fragment, tag)
    }

    fun j(fragment: Fragment) {
        transaction.remove(fragment)
    }

    fun c() = transaction.commit()
}
