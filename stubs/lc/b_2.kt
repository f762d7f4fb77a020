// Stands in for a minified merged runnable (delivers a typeface to its callback).
package lc

class b_2(@JvmField val kind: Int, @JvmField val callback: Any?, @JvmField val value: Any?) : Runnable {
    override fun run() {}
}
