// Stands in for CameraX's LiveDataObservable parts (camera-core, not in the build): an observed
// value and an observer's error callback.
package observable

class ObservedValue(@JvmField val value: Any?) {
    override fun toString() = value.toString()
}

interface FragmentCallback {
    fun onError(e: Throwable)
}
