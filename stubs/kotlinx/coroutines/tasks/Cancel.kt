// Stands in for kotlinx-coroutines-play-services' completion lambda (private in the library, so not callable): cancels the token.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.CancellationTokenSource

@Suppress("UNUSED_PARAMETER")
fun c(source: CancellationTokenSource, cause: Throwable?) = source.cancel()
