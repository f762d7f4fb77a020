package actions

/** Told when a task fails. */
interface MenuCallback {
    fun onError(e: Exception)
}
