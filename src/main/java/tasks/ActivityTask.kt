package tasks

import app.async.SuspendBlock
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Restores a saved collage on [activity]: SuspendBlock's last branch. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ActivityTask(activity: Any, draft: Any?, completion: Continuation<Any?>?, caseIndex: Int) =
    SuspendBlock(activity, draft, completion, caseIndex) as suspend CoroutineScope.() -> Unit
