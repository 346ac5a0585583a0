package network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import app.core2.AppHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络恢复监听: each listener added is told once, when a network with internet comes up, and is
 * then dropped.
 */
@SuppressLint("MissingPermission")
class NetworkMonitor private constructor(context: Context) {

    private val listeners = CopyOnWriteArrayList<NetworkListener>()

    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mainHandler.post { notifyAvailable() }
            }
        })
    }

    fun addListener(listener: NetworkListener) {
        listeners.add(listener)
    }

    /** Drops the waiting listeners, except those whose retainWhenClear is true. */
    fun release() {
        listeners.removeAll { !it.retainWhenClear() }
    }

    private fun notifyAvailable() {
        val waiting = listeners.toList()
        listeners.removeAll(waiting)
        waiting.forEach { it.onNetworkAvailable() }
    }

    companion object {
        private val shared by lazy { NetworkMonitor(AppHolder.getContext()) }

        @JvmStatic
        fun getInstance(): NetworkMonitor = shared
    }
}
