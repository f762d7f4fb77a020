package app.camera.coroutine

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Waits for [deferred] and returns its value (the task's other forms are not used). */
fun BackgroundTask(deferred: CompletableDeferred<Any?>, unused: Nothing?, kind: Int): suspend CoroutineScope.() -> Any? =
    { deferred.await() }
