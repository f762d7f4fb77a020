// Stands in for kotlinx-coroutines' minified completion handler of Job.asCompletableFuture (private there).
package kotlinx.coroutines.future

import java.util.concurrent.CompletableFuture

fun a(future: CompletableFuture<Any?>, cause: Throwable?) {
    if (cause == null) future.complete(Unit) else future.completeExceptionally(cause)
}
