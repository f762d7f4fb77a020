package activityresult

typealias ActivityResult = androidx.activity.result.ActivityResult

/** A result callback that takes any launcher's output (its caller casts by kind). */
fun interface ActivityResultCallback {
    fun onResult(value: Any?)
}
