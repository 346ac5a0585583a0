/*
 * Turns connectivity callbacks for cellular, Wi-Fi and Wi-Fi Aware networks into a cold Flow of
 * (available, active network type) pairs. Each collection registers its own callback with the
 * system ConnectivityManager and unregisters it when collection ends, so callbacks live only as
 * long as a collector does. Availability, capability and link-property changes emit true, loss
 * emits false, and onUnavailable emits (false, 0). distinctUntilChanged drops a pair equal to the
 * one just emitted. The manager and request are built lazily on the first collection, with the
 * context taken from AppHolder.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ext

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.core2.AppHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import log.Logger2

class NetworkMonitor {

    /**
     * Resolved on first use, which is the first collection, so constructing a monitor touches no
     * system service.
     */
    private val connectivityManager by lazy { createConnectivityManager() }
    private val networkRequest by lazy { createNetworkRequest() }

    fun observeNetworkAvailability(): Flow<Pair<Boolean, Int?>> =
        callbackFlow {
            val networkCallback = NetworkStateCallback(channel = this)
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

            // Suspends until the collector cancels or the channel closes, then unregisters this
            // collector's callback; callbackFlow fails with IllegalStateException if the block
            // returns without it.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        }.distinctUntilChanged()

    companion object {
        const val TIMEOUT_MS = 6000L
    }

    private fun createConnectivityManager(): ConnectivityManager {
        return AppHolder.getContext().getSystemService(ConnectivityManager::class.java)
    }

    private fun createNetworkRequest(): NetworkRequest {
        val builder = NetworkRequest.Builder()
        // With several transports added, the request matches networks that have any one of them.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
        return builder.build()
    }

    private inner class NetworkStateCallback(private val channel: ProducerScope<Pair<Boolean, Int?>>) :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            Logger2.error(
                "onAvailable======",
                "${connectivityManager.activeNetworkInfo?.type}",
            )
            // The type is read from the current default network, not the network argument, and is
            // null when there is none.
            val value = Pair(true, connectivityManager.activeNetworkInfo?.type)
            // trySend never suspends; after the channel closes the value is dropped, and a failed
            // send result is ignored.
            if (!channel.isActive) return
            channel.trySend(value)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            Logger2.error(
                "onCapabilitiesChanged======",
                "${connectivityManager.activeNetworkInfo?.type}",
            )
            // A capabilities change is reported as true, just as onAvailable is.
            val value = Pair(true, connectivityManager.activeNetworkInfo?.type)
            if (!channel.isActive) return
            channel.trySend(value)
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            Logger2.error(
                "onLinkPropertiesChanged=====",
                "${connectivityManager.activeNetworkInfo?.type}",
            )
            val value = Pair(true, connectivityManager.activeNetworkInfo?.type)
            if (!channel.isActive) return
            channel.trySend(value)
        }

        override fun onLost(network: Network) {
            Logger2.error(
                "onLost=========",
                "${connectivityManager.activeNetworkInfo?.type}",
            )
            // Loss still reports the default network's type, which can belong to another network
            // that stays connected.
            val value = Pair(false, connectivityManager.activeNetworkInfo?.type)
            if (!channel.isActive) return
            channel.trySend(value)
        }

        override fun onUnavailable() {
            Logger2.error("onUnavailable", "onUnavailable")
            // This is the only case that uses a fixed type instead of querying the manager.
            val value = Pair(false, 0)
            if (!channel.isActive) return
            channel.trySend(value)
        }
    }
}
