// Stands in for profileinstaller's DiagnosticsCallback role (its real callback has other names).
package results

interface ResultConsumer {
    fun onResult(i: Int, obj: Any?)
    fun onProfileCompressed()
}
