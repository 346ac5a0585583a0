package network

/** Told once when the network becomes available again (see [NetworkMonitor]). */
interface NetworkListener {
    fun onNetworkAvailable()

    /** Whether [NetworkMonitor.release] keeps this listener (true for listeners not tied to a screen). */
    fun retainWhenClear(): Boolean
}
