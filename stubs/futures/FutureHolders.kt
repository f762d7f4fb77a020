// Stands in for the futures that take one completer (concurrent-futures internals).
package futures

import flow.CompleterHolder

class ListHolder {
    @JvmField var completer: CompleterHolder? = null
}

class FutureHolder {
    @JvmField var completer: CompleterHolder? = null
}
