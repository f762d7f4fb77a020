// Stands in for concurrent-futures' CallbackToFutureAdapter Completer and Resolver roles.
package flow

class CompleterHolder

interface CompleterSource {
    fun attachCompleter(completer: CompleterHolder): Any
}
