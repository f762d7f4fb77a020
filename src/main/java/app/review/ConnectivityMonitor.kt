package app.review

import app.network.DefaultNetworkCallback

/** Glide's framework connectivity monitor: the state and the default-network callback. */
class ConnectivityMonitor(val connectivityManagerSupplier: Any, val listener: ConnectivityListener) {
    @Volatile
    var isConnected = false
    val networkCallback = DefaultNetworkCallback { connected ->
        val changed = isConnected != connected
        isConnected = connected
        if (changed) listener.onConnectivityChanged(connected)
    }
}

/** Passes a connectivity change on to the listeners the prompt holds. */
class ConnectivityListener(private val prompt: ReviewPrompt) {
    fun onConnectivityChanged(connected: Boolean) {
        for (listener in ArrayList(prompt.dialog as Collection<*>)) (listener as? (Boolean) -> Unit)?.invoke(connected)
    }
}
