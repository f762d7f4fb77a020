// Stands in for lifecycle's minified map-transformation holder: the mapped LiveData (k = setValue) and its function (n).
package g0

import androidx.lifecycle.MediatorLiveData

class e_2(@JvmField val n: androidx.arch.core.util.Function<Any?, Any?>) : MediatorLiveData<Any?>() {
    fun k(value: Any?) = setValue(value)
}
