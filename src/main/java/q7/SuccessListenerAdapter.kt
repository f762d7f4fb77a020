package q7

import com.google.android.gms.tasks.OnSuccessListener

/** Passes a task's result to [action] (kind 0). */
class SuccessListenerAdapter(private val action: (Any?) -> Any?, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        action(result)
    }
}
