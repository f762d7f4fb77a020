// Stands in for the merged lambda of lifecycle's repeatOnLifecycle that runs the block in a child scope.
package lambdas

import kotlinx.coroutines.CoroutineScope

class ScopedBlock(val block: Any?, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (block as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
}
