package app.home

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the next frame callback fires.
suspend inline fun frameWait(): Unit = suspendCancellableCoroutine { cont ->
    Choreographer.getInstance().postFrameCallback(FlashType(cont))
}
