// Stands in for a minified Crashlytics task (not served): kind 2 writes the rollouts state to disk.
package a1

class h0_2(val kind: Int, val owner: Any?, val value: Any?) : Runnable {
    override fun run() {}
}
