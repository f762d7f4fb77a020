package functions

import androidx.lifecycle.Observer

/** Kotlin's Function1 under its minified name; also serves as a LiveData observer. */
interface Action1 : (Any?) -> Any?, Observer<Any?> {
    override fun onChanged(value: Any?) {
        invoke(value)
    }
}
