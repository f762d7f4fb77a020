// Stands in for kotlinx-coroutines-play-services' minified completion handler (not served): cancels the token.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.CancellationTokenSource

@Suppress("UNUSED_PARAMETER")
fun c(source: CancellationTokenSource, cause: Throwable?) = source.cancel()
