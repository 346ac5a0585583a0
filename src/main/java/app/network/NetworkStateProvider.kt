package app.network

/** Reports whether any network has internet access, and tells a listener when that changes. */
interface NetworkStateProvider {
    fun isOnline(): Boolean

    fun shutdown()

    fun interface NetworkStateListener {
        fun onNetworkStateChanged(internetAvailable: Boolean)
    }
}
