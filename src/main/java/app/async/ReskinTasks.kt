package app.async

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

/** [ReskinTaskLambda] case [caseIndex] as a coroutine block (receiver, captured value, unused, case). */
fun ReskinTaskLambda(receiver: Any?, captured: Any?, unused: Nothing?, caseIndex: Int): suspend CoroutineScope.() -> Any? =
    { ReskinTaskLambda(caseIndex, receiver, captured).invoke(this) }

/** Runs [block] and completes [deferred] with its value or its failure. */
fun DeferredAwaitLambda(deferred: CompletableDeferred<Any?>, block: suspend CoroutineScope.() -> Any?, unused: Nothing?): suspend CoroutineScope.() -> Unit =
    { deferred.completeWith(runCatching { block() }) }
