// Stands in for the foreign audio-recording feature's main-thread callback (not part of this app).
package callbacks

import kotlinx.coroutines.CoroutineScope

class MainCallback(val callback: () -> Unit, val unused: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = callback()
}
