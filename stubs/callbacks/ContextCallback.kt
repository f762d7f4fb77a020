// Stands in for Koin's merged "declare Android context" module lambda (see injection.KoinParts).
package callbacks

class ContextCallback(val context: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(module: Any?) {}
}
