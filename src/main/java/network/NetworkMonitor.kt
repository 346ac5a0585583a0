package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.core2.AppHolder

/**
 * Waits for the network to come back: each added [NetworkListener] is told once, on the main
 * thread, the next time a network becomes available, and then dropped.
 */
class NetworkMonitor private constructor() {

    private val listeners = mutableListOf<NetworkListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var registered = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mainHandler.post { notifyAvailable() }
        }
    }

    @Synchronized
    fun addListener(listener: NetworkListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
        register()
    }

    @Synchronized
    fun removeListener(listener: NetworkListener) {
        listeners.remove(listener)
    }

    /** Drops the listeners that are not to be kept ([NetworkListener.retainWhenClear] false). */
    @Synchronized
    fun release() {
        listeners.removeAll { !it.retainWhenClear() }
    }

    private fun notifyAvailable() {
        val pending = synchronized(this) {
            listeners.toList().also { listeners.clear() }
        }
        pending.forEach { it.onNetworkAvailable() }
    }

    private fun register() {
        if (registered) return
        val context = AppHolder.getContext() ?: return
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return
        cm.registerDefaultNetworkCallback(callback)
        registered = true
    }

    companion object {
        private val shared by lazy { NetworkMonitor() }

        @JvmStatic
        fun getInstance(): NetworkMonitor = shared
    }
}
