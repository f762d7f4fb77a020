// Stands in for a minified future callback (CameraX/concurrent internal).
package i0

interface c_2 {
    fun onSuccess(result: Any?)
    fun onFailure(t: Throwable)
}
