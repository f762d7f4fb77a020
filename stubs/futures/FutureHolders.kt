// Stands in for CameraX's ListFuture and FutureChain (camera-core, not in the build; their completer
// fields are package-private there): the futures that take one completer.
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

class ListHolder {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

class FutureHolder {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
