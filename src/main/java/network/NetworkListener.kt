package network

/**
 * Waits in [NetworkMonitor] for the network to come back.
 */
interface NetworkListener {
    /** Called once, on the main thread, when the network is available again. */
    fun onNetworkAvailable()

    /** True keeps the listener waiting through [NetworkMonitor.release]. */
    fun retainWhenClear(): Boolean
}
