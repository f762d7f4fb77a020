package app.network

import android.net.ConnectivityManager
import android.net.Network

/** Default-network callback: hands each gain or loss of the network to [onChange]. */
class DefaultNetworkCallback(private val onChange: (Boolean) -> Unit) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = onChange(true)

    override fun onLost(network: Network) = onChange(false)
}
