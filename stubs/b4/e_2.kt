// Stands in for a minified Crashlytics settings fetch job.
package b4

import java.util.concurrent.Callable

class e_2(@JvmField val owner: Any?, @JvmField val kind: Int) : Callable<Any?> {
    override fun call(): Any? = null
}
