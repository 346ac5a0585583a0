/*
 * Reports whether any internet-capable network exists. Building the monitor registers a callback
 * for such networks, so monitoring starts at once, and shutdown unregisters it. Each callback
 * event re-checks all networks, so the listener gets one overall online flag rather than
 * per-network events. isOnline answers the same question on demand.
 */
package app.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * 网络状态监听器
 */
@SuppressLint("MissingPermission")
class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkStateProvider.NetworkStateListener
) : NetworkStateProvider {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyNetworkState(network, true)
        }

        override fun onLost(network: Network) {
            notifyNetworkState(network, false)
        }
    }

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun isOnline(): Boolean {
        return connectivityManager.allNetworks.any { hasInternetCapability(it) }
    }

    private fun hasInternetCapability(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities, such as for a network the manager no longer knows, count as no
        // internet.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * The network that raised the event is judged by the event itself, because its reported
     * capabilities may not show the change yet; every other network is checked normally.
     */
    private fun notifyNetworkState(network: Network, changedToAvailable: Boolean) {
        val currentInternetAvailable = connectivityManager.allNetworks.any { net ->
            if (net == network) changedToAvailable else hasInternetCapability(net)
        }

        listener.onNetworkStateChanged(currentInternetAvailable)
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
