// Stands in for kotlinx-coroutines' minified safe exception constructor wrapper (private there).
package kotlinx.coroutines.internal

fun b(create: (Throwable) -> Throwable?, cause: Throwable): Throwable? = runCatching { create(cause) }.getOrNull()
