/*
 * Reports whether the active network has a cellular, Ethernet or Wi-Fi transport, using
 * ConnectivityManager's NetworkCapabilities.
 */
package com.v1.hdcamera.zoomcamera.procam.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.Keep

@Keep
object CheckInternet {
    fun haveNetworkConnection(context: Context): Boolean {
        var haveConnectedWifi: Boolean
        var haveConnectedMobile: Boolean
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        // getNetworkCapabilities returns null when there is no active network, and that case falls
        // through to false.
        val capabilities = cm.getNetworkCapabilities(activeNetwork)
        if (capabilities != null) {
            haveConnectedWifi = false
            haveConnectedMobile = false
            // The when runs only the first matching branch, so a network with several transports
            // sets just one flag. A network with none of these three, such as a Bluetooth-only
            // link, leaves both flags false.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    // We are connected to the internet via mobile data
                    haveConnectedMobile = true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    // We are connected to the internet via Ethernet
                    haveConnectedMobile = true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    // We are connected to the internet via WiFi
                    haveConnectedWifi = true
                }
            }
            return haveConnectedWifi || haveConnectedMobile
        }
        return false
    }
}
